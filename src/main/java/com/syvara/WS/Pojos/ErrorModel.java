package com.syvara.WS.Pojos;

import java.util.Date;

/**
 * One captured error, stored in ErrorModel and sent as the body of api/Log/error. Description holds
 * the source ("Mobile" by default) and Exception the message or stack text. Sent turns true once
 * the upload succeeded.
 */
public class ErrorModel
{
    private int id;
    private String Description;
    private String Exception;
    private Date CreatedDate;
    private boolean Sent;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getDescription()
    {
        return Description;
    }

    public void setDescription(String description)
    {
        Description = description;
    }

    public String getException()
    {
        return Exception;
    }

    public void setException(String exception)
    {
        Exception = exception;
    }

    public Date getCreatedDate()
    {
        return CreatedDate;
    }

    public void setCreatedDate(Date createdDate)
    {
        CreatedDate = createdDate;
    }

    public boolean isSent()
    {
        return Sent;
    }

    public void setSent(boolean sent)
    {
        Sent = sent;
    }
}
