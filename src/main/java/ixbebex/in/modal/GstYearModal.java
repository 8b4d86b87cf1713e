/*
 * Mirrors the nested JSON data.years[].months[], where each year is a label with its months as
 * month/value pairs. The getters return the parsed arrays directly, so any part absent from the
 * reply stays null.
 */
package ixbebex.in.modal;

/**
 * The portal's return-period dropdown: financial years, each with its months.
 */
public class GstYearModal {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Years[] years;

        public Years[] getYears() {
            return years;
        }

        public static class Years {
            private String year;
            private Months[] months;

            public String getYear() {
                return year;
            }

            public Months[] getMonths() {
                return months;
            }
        }
    }

    /**
     * Declared in GstYearModal rather than in Years, so code names it GstYearModal.Months even
     * though only Years holds it.
     */
    public static class Months {
        private String month, value;

        public String getMonth() {
            return month;
        }

        public String getValue() {
            return value;
        }
    }
}
