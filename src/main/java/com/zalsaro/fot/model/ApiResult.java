/*
 * Holds one API response as a status string, a message string and a Gson JSON payload, with plain
 * getters and setters that store values without checks.
 */
package com.zalsaro.fot.model;

import com.google.gson.JsonElement;

public class ApiResult
{
    private String status;

    private String message;

    /**
     * Kept as a JsonElement, so the payload can be an object, array, primitive or JSON null; it
     * stays Java null until setResult is called.
     */
    private JsonElement result;

    public String getMessage ()
    {
        return message;
    }

    public JsonElement getResult ()
    {
        return result ;
    }

    public String getStatus ()
    {
        return status;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public void setResult (JsonElement result)
    {
        this.result = result;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

}
