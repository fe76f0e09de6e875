package com.syvara.WS.Pojos;

/**
 * The answer of oauth2/token. Only the JWT in access_token is read; its claims carry the user,
 * the operative and the expiry.
 */
public class Login
{
    private String access_token;

    public String getAccess_token()
    {
        return access_token;
    }
}
