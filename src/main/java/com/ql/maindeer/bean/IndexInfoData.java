/*
 * Dashboard payload nested in IndexInfoBean; MainActivity.setIndexInfo hands it on to the user
 * center. The fields have only getters and no setters, so reflective JSON parsing fills them by
 * matching field names, and renaming a field stops it from being read.
 */
package com.ql.maindeer.bean;

import java.util.List;

/**
 * Dashboard of the logged-in user; money amounts are in cents except todayEarn.
 */
public class IndexInfoData {
    private String base;
    private IndexInfoDataAct act;
    private float todayEarn;
    private int hasDynamic;
    private int bound;
    private String headimg;
    /**
     * Holds the home grid's entries; it stays null when the JSON has no menu key.
     */
    private List<IndexInfoDataMenu> menu;
    private int income;
    private int sons;
    private int deposit;
    private String name;
    private int id;

    public String getBase() {
        return base;
    }

    public IndexInfoDataAct getAct() {
        return act;
    }

    public float getTodayEarn() {
        return todayEarn;
    }

    public int getHasDynamic() {
        return hasDynamic;
    }

    public int getBound() {
        return bound;
    }

    public String getHeadimg() {
        return headimg;
    }

    public List<IndexInfoDataMenu> getMenu() {
        return menu;
    }

    public int getIncome() {
        return income;
    }

    public int getSons() {
        return sons;
    }

    public int getDeposit() {
        return deposit;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
