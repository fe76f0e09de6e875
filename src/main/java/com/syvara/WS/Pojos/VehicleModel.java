/*
 * Holds one vehicle as returned by ApiInterface.getVehicles: its key, mileage, display name,
 * registration and whether it was used the previous day.
 */
package com.syvara.WS.Pojos;

public class VehicleModel
{
    private int VehiclePK;

    public int getVehiclePK()
    {
        return VehiclePK;
    }

    public void setVehiclePK(int vehiclePK)
    {
        VehiclePK = vehiclePK;
    }

    /**
     * A plain int, so it is 0 when never set and a zero reading cannot be told apart from a
     * missing one.
     */
    private int Mileage;
    public int getMileage() {return Mileage;}
    public void setMileage(int mileage) {Mileage = mileage;}

    private String VehicleName;

    public String getVehicleName()
    {
        return VehicleName;
    }

    public void setVehicleName(String vehicleName)
    {
        VehicleName = vehicleName;
    }

    private String RegistrationNumber;

    public String getRegistrationNumber()
    {
        return RegistrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber)
    {
        RegistrationNumber = registrationNumber;
    }

    /**
     * Its getter is isUsedPreviousDay, not the getX form used for other booleans in this package.
     */
    private boolean UsedPreviousDay;

    public boolean isUsedPreviousDay() {
        return UsedPreviousDay;
    }

    public void setUsedPreviousDay(boolean usedPreviousDay) {
        UsedPreviousDay = usedPreviousDay;
    }
}
