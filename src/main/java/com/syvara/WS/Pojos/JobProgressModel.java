/*
 * Holds one progress entry for a job: an int JobFK, a Date and a JobProgressType, exposed by plain
 * accessors. The getter returns the stored Date object itself, not a copy.
 */
package com.syvara.WS.Pojos;

import com.syvara.WS.Enums.JobProgressType;

import java.util.Date;

public class JobProgressModel
{
    private int JobFK;
    private Date Time;
    private JobProgressType progress;

    public JobProgressType getProgress()
    {
        return progress;
    }

    public void setProgress(JobProgressType progress)
    {
        this.progress = progress;
    }

    public Date getTime() {
        return Time;
    }

    public void setTime(Date time) {
        Time = time;
    }

    public int getJobFK()
    {
        return JobFK;
    }

    public void setJobFK(int jobFK)
    {
        JobFK = jobFK;
    }
}
