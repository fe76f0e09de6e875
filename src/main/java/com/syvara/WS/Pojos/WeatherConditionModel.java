/*
 * Pairs a key with a weather condition name; ApiInterface.getWeatherCondition returns a list of
 * these.
 */
package com.syvara.WS.Pojos;

public class WeatherConditionModel
{
    private int WeatherConditionPK;

    public int getWeatherConditionPK() { return WeatherConditionPK; }
    public void setWeatherConditionPK(int value) { this.WeatherConditionPK = value; }

    private String WeatherConditionName;

    public String getWeatherConditionName() { return WeatherConditionName; }
    public void setWeatherConditionName(String value) { this.WeatherConditionName = value; }
}
