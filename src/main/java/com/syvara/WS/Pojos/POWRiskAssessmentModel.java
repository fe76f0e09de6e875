/*
 * Pairs a numeric key with free risk-assessment text, stored by plain setters with no validation
 * or trimming.
 */
package com.syvara.WS.Pojos;

public class POWRiskAssessmentModel {
    private int POWRiskAssmentPK;
    private String RiskAssessment;

    public int getPOWRiskAssmentPK() {
        return POWRiskAssmentPK;
    }

    public void setPOWRiskAssmentPK(int POWRiskAssmentPK) {
        this.POWRiskAssmentPK = POWRiskAssmentPK;
    }

    public String getRiskAssessment() {
        return RiskAssessment;
    }

    public void setRiskAssessment(String riskAssessment) {
        RiskAssessment = riskAssessment;
    }
}
