/*
 * Fills the union_task_list ListView with a TaskAdapter bound to this activity. The window title
 * comes from the extra_title extra.
 */
package com.ql.maindeer.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.ql.maindeer.R;
import com.ql.maindeer.ui.activity.base.BaseActivity;
import com.ql.maindeer.ui.adapter.TaskAdapter;

/**
 * The union task list, titled with the grid entry's name.
 */
public class UnionTaskActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_task);
        setTitle(getIntent().getStringExtra("extra_title"));
        ((ListView) findViewById(R.id.union_task_list)).setAdapter(new TaskAdapter(this));
    }
}
