/*
 * Holds a month label, its rtnPeriod string and a selection flag; only the label and the flag can
 * change after construction.
 */
package ixbebex.in.modal;

public class MonthArray {
    String monthName;
    String rtnPeriod;
    boolean isSelected;

    public MonthArray(String monthName, String rtnPeriod, boolean isSelected) {
        this.monthName = monthName;
        this.rtnPeriod = rtnPeriod;
        this.isSelected = isSelected;
    }

    public String getRtnPeriod() {
        return rtnPeriod;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    /**
     * Updates only this object; nothing here clears the flag on other MonthArray instances.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }



}
