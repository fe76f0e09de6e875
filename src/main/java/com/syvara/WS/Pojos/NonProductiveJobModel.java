/*
 * Links a job to this non-productive record's own key; both are unchecked ints that read 0 until
 * set.
 */
package com.syvara.WS.Pojos;

public class NonProductiveJobModel {

    private int NonProductiveJobPK;
    private int JobFK;

    public int getNonProductiveJobPK() {
        return NonProductiveJobPK;
    }

    public void setNonProductiveJobPK(int nonProductiveJobPK) {
        NonProductiveJobPK = nonProductiveJobPK;
    }

    public int getJobFK() {
        return JobFK;
    }

    public void setJobFK(int jobFK) {
        JobFK = jobFK;
    }
}
