/*
 * Holds job values, either filled field by field through setters or built from a JobModel by the
 * copying constructor. Besides the copied job data, it has its own JobMobilePK, isNonProductive
 * flag and eodID, which the copying constructor leaves at their defaults. Two accessor pairs read
 * and write the same completion flag. The SOR item list is created on first read when absent.
 */
package com.syvara.WS.Pojos;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JobMobileModel {

    private int JobMobilePK;
    private int JobFK;
    private Date JobDate;
    private int CustomerFK;
    private String CustomerName;
    private String OrderNo;
    private String Site;
    private String JobCode;
    private double FixedBonusRate;
    private boolean IsComplete;
    private int JobTypeFK;
    private Date finishTime;
    private Date TodayDay;

    /**
     * Not set by either constructor, so a model built from a JobModel starts with false until
     * setNonProductive is called.
     */
    private boolean isNonProductive;

    private List<Integer> SORItems;

    private int eodID;

    public JobMobileModel() {

    }

    /**
     * Copies each scalar job field, taking JobFK from getJobPK. JobTmpPK, LastTimeUsed and
     * SORItems are not copied, so getSORItems on the new model returns a fresh empty list. The
     * three Date fields share the JobModel's Date objects, because its getters return them
     * directly. A null jobModel throws NullPointerException.
     */
    public JobMobileModel(JobModel jobModel) {
        JobFK = jobModel.getJobPK();
        JobDate = jobModel.getJobDate();
        CustomerFK = jobModel.getCustomerFK();
        CustomerName = jobModel.getCustomerName();
        OrderNo = jobModel.getOrderNo();
        Site = jobModel.getSite();
        JobCode = jobModel.getJobCode();
        FixedBonusRate = jobModel.getFixedBonusRate();
        IsComplete = jobModel.getIsComplete();
        JobTypeFK = jobModel.getJobTypeFK();
        finishTime = jobModel.getFinishTime();
        TodayDay = jobModel.getTodayDay();
    }

    public int getJobMobilePK() {
        return JobMobilePK;
    }

    public void setJobMobilePK(int value) {
        JobMobilePK = value;
    }

    public int getJobFK()
    {
        return JobFK;
    }

    public void setJobFK(int jobFK)
    {
        JobFK = jobFK;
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

    /**
     * Reads and writes the same IsComplete field as getIsComplete and setIsComplete. For example,
     * setComplete(true) makes getIsComplete() return true.
     */
    public boolean isComplete() {
        return IsComplete;
    }

    public void setComplete(boolean complete) {
        IsComplete = complete;
    }

    /**
     * Never returns null: a missing list, including after setSORItems(null), is replaced by a new
     * empty ArrayList and kept. The list returned is the stored one, so adding to it changes this
     * model.
     */
    public List<Integer> getSORItems() {
        if (SORItems == null) {
            SORItems = new ArrayList<>();
        }
        return SORItems;
    }

    public void setSORItems(List<Integer> SORItems) {
        this.SORItems = SORItems;
    }


    public boolean isNonProductive(){
        return isNonProductive;
    }

    public void setNonProductive(boolean nonProductive){
        isNonProductive = nonProductive;
    }

    public int getEodID()
    {
        return eodID;
    }

    public void setEodID(int eodID)
    {
        this.eodID = eodID;
    }
}
