/*
 * Holds one progress entry: an int in DRSFK, a Date and a DRSProgressType value. Each is set and
 * read through plain accessors with no checks, so any field may stay null or zero.
 */
package com.syvara.WS.Pojos;

import com.syvara.WS.Enums.DRSProgressType;

import java.util.Date;

public class DRSProgressModel
{
    private int DRSFK;
    private Date Time;
    private DRSProgressType progress;

    public DRSProgressType getProgress()
    {
        return progress;
    }

    public void setProgress(DRSProgressType progress)
    {
        this.progress = progress;
    }

    public int getDRSFK()
    {
        return DRSFK;
    }

    public void setDRSFK(int DRSFK)
    {
        this.DRSFK = DRSFK;
    }

    public Date getTime()
    {
        return Time;
    }

    public void setTime(Date time)
    {
        Time = time;
    }
}
