/*
 * Ties a road lining item to a job under its own key; the three ints carry no validation and read
 * 0 until set.
 */
package com.syvara.WS.Pojos;

public class ScheduleOfRatesModel {
    private int RoadliningItemFK;  // references RoadLiningItem.RoadliningItemPK
    private int JobFK;             // references Job.JobPK

    private int SORPK;

    // Getters and setters
    public int getSORPK() {
        return SORPK;
    }

    public void setSORPK(int SORPK) {
        this.SORPK = SORPK;
    }

    public int getRoadliningItemFK() {
        return RoadliningItemFK;
    }

    public void setRoadliningItemFK(int roadliningItemFK) {
        this.RoadliningItemFK = roadliningItemFK;
    }

    public int getJobFK() {
        return JobFK;
    }

    public void setJobFK(int jobFK) {
        this.JobFK = jobFK;
    }
}
