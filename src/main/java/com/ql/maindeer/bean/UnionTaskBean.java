package com.ql.maindeer.bean;

import java.util.List;

/**
 * The union task list, from the online parameter union_task_list.
 */
public class UnionTaskBean {
    private List<UnionTaskData> d;

    public List<UnionTaskData> getD() {
        return d;
    }
}
