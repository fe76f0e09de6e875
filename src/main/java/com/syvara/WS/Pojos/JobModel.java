/*
 * Holds one job: PK and a separate JobTmpPK, date, customer key and name, order number, site, job
 * code, fixed bonus rate, completion flag, job type, finish time, TodayDay, last used time and a
 * list of SOR item integers. Values go in and out through accessors without checks.
 * JobMobileModel's copying constructor reads most of them.
 */
package com.syvara.WS.Pojos;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JobModel
{

    private int JobPK;
    /**
     * Kept apart from JobPK and not copied into JobMobileModel; both default to 0.
     */
    private int JobTmpPK;
    private Date JobDate;
    private int CustomerFK;
    private String CustomerName;
    private String OrderNo;
    private String Site;
    private String JobCode;
    /**
     * A double, so rates such as 2.5 keep their fraction; no range is enforced.
     */
    private double FixedBonusRate;
    private boolean IsComplete;
    private int JobTypeFK;
    private Date finishTime;
    private Date TodayDay;
    /**
     * Held only here; JobMobileModel has no matching field.
     */
    private Date LastTimeUsed;


    private List<Integer> SORItems;


    public int getJobPK() {

        return JobPK;
    }

    public void setJobPK(int value) {
        JobPK = value;
    }

    public int getJobTmpPK() {
        return JobTmpPK;
    }

    public void setJobTmpPK(int jobTmpPK) {
        JobTmpPK = jobTmpPK;
    }

    public Date getJobDate() {
        return JobDate;
    }

    public void setJobDate(Date value) {
        JobDate = value;
    }

    public int getCustomerFK() {
        return CustomerFK;
    }

    public void setCustomerFK(int value) {
        CustomerFK = value;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String value) {
        CustomerName = value;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String value) {
        OrderNo = value;
    }

    public String getSite() {
        return Site;
    }

    public void setSite(String value) {
        Site = value;
    }


    public String getJobCode() {
        return JobCode;
    }

    public void setJobCode(String value) {
        JobCode = value;
    }


    public double getFixedBonusRate() {
        return FixedBonusRate;
    }

    public void setFixedBonusRate(double value) {
        FixedBonusRate = value;
    }


    public boolean getIsComplete() {
        return IsComplete;
    }

    public void setIsComplete(boolean value) {
        IsComplete = value;
    }


    public int getJobTypeFK() {
        return JobTypeFK;
    }

    public void setJobTypeFK(int value) {
        JobTypeFK = value;
    }


    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public Date getTodayDay() {
        return TodayDay;
    }

    public void setTodayDay(Date todayDay) {
        TodayDay = todayDay;
    }

    public Date getLastTimeUsed() {
        return LastTimeUsed;
    }

    public void setLastTimeUsed(Date lastTimeUsed) {
        LastTimeUsed = lastTimeUsed;
    }

    /**
     * Alias accessors for IsComplete. Calling setComplete(false) after setIsComplete(true) leaves
     * both getters returning false.
     */
    public boolean isComplete() {
        return IsComplete;
    }

    public void setComplete(boolean complete) {
        IsComplete = complete;
    }

    /**
     * Creates and stores an empty ArrayList when the field is null, so callers can add items
     * without a null check. The returned list is the live field, not a copy.
     */
    public List<Integer> getSORItems() {
        if(SORItems == null) {
            SORItems = new ArrayList<>();
        }
        return SORItems;
    }

    public void setSORItems(List<Integer> SORItems) {
        this.SORItems = SORItems;
    }
}
