package ixbebex.in.modal;

import java.util.Arrays;
import java.util.List;

/**
 * The portal's filing-table JSON: filingStatus[0] lists the filed returns.
 */
public class ReturnTableModal {
    private FilingStatus[][] filingStatus;

    public FilingStatus[][] getFilingStatus() {
        return filingStatus;
    }

    /** One filed return: financial year ("2019-2020"), tax period ("March"), return type, date of filing. */
    public static class FilingStatus {
        /**
         * English three-letter month abbreviations; taxp is matched by its first three letters,
         * ignoring case.
         */
        private static final List<String> MONTHS = Arrays.asList("JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC");
        private String fy, taxp, rtntype, dof;

        public String getTaxp() {
            return taxp;
        }

        public String getRtntype() {
            return rtntype;
        }

        public String getDof() {
            return dof;
        }

        /**
         * 1 to 12, or 0 when the first three letters name no month; a taxp under three characters
         * throws.
         */
        private int month() {
            return MONTHS.indexOf(taxp.substring(0, 3).toUpperCase()) + 1;
        }

        /** Calendar year of the period: January to March fall in the second year of the financial year. */
        private int year() {
            // fy must begin with four digits, or parseInt throws NumberFormatException.
            return Integer.parseInt(fy.substring(0, 4)) + (month() <= 3 ? 1 : 0);
        }

        /** The period as yyyyMM, e.g. "202003" for March of 2019-2020, so that keys sort as integers. */
        public String getSortingPattern() {
            // A month of 0 still yields a key, such as "201900", which sorts before that year's
            // months.
            return String.valueOf(year() * 100 + month());
        }

        /** The period as shown, e.g. "March 2020". */
        public String getGroupingYear() {
            return taxp + " " + year();
        }
    }
}
