/*
 * Holds mileage configuration as two nested holders: a PrivateCarSetting with adjustment flags and
 * difference thresholds, and an UnOverRecord carrying only an id. Both start null until their
 * setters run, so callers must check before reading through them.
 */
package com.cydenix.base.model.mileage;

public class MIleAgeSetting {
    private PrivateCarSetting privateCarSetting;
    private UnOverRecord unOverRecord;

    public PrivateCarSetting getPrivateCarSetting() {
        return privateCarSetting;
    }

    public UnOverRecord getUnOverRecord() {
        return unOverRecord;
    }

    public void setPrivateCarSetting(PrivateCarSetting privateCarSetting) {
        this.privateCarSetting = privateCarSetting;
    }

    public void setUnOverRecord(UnOverRecord unOverRecord) {
        this.unOverRecord = unOverRecord;
    }

    /**
     * Thresholds are stored as Strings, so differenceKm and differencePercentum must be parsed
     * before any arithmetic. allowsAdjustment is a boxed Boolean and may be null.
     */
    public static class PrivateCarSetting {
        private Boolean allowsAdjustment;
        private String allowsChange;
        private String differenceKm;
        private String differencePercentum;


        /**
         * Static, so it tests the string passed in rather than this object's field; pass
         * getAllowsChange() to check a setting. It is true when the text begins with "ALLOW" and
         * is case-sensitive, so "allow" gives false. A null argument throws NullPointerException.
         */
        public static Boolean isAllowsChange(String allowsChange) {
            return allowsChange.startsWith("ALLOW") ? true : false;
        }

        public Boolean getAllowsAdjustment() {
            return allowsAdjustment;
        }

        public String getAllowsChange() {
            return allowsChange;
        }

        public String getDifferenceKm() {
            return differenceKm;
        }

        public String getDifferencePercentum() {
            return differencePercentum;
        }

        public void setAllowsAdjustment(Boolean allowsAdjustment) {
            this.allowsAdjustment = allowsAdjustment;
        }

        public void setAllowsChange(String allowsChange) {
            this.allowsChange = allowsChange;
        }

        public void setDifferenceKm(String differenceKm) {
            this.differenceKm = differenceKm;
        }

        public void setDifferencePercentum(String differencePercentum) {
            this.differencePercentum = differencePercentum;
        }
    }

    public static class UnOverRecord {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

}
