/*
 * Plain data holder for a response made of a numeric code, a message, a company record and a
 * security entity record, with a getter and setter for each. The two nested static classes hold
 * the record fields, and because they are static they can be created without an outer instance. No
 * method checks or converts values: times stay strings, status fields are ints, unset references
 * read back as null and unset ints read back as 0.
 */
package com.zenmetix.tea.network.callback;

public class SecurityResult {

    /**
     * Reads back as 0 when never set; nothing in this class interprets its value.
     */
    private int code;
    private CompanyBean company;
    private SecurityEntityBean securityEntity;
    /**
     * Null until setMsg runs.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Null until setCompany runs, so callers should check it before reading company fields.
     */
    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    /**
     * Null until setSecurityEntity runs, the same as getCompany.
     */
    public SecurityEntityBean getSecurityEntity() {
        return securityEntity;
    }

    public void setSecurityEntity(SecurityEntityBean securityEntity) {
        this.securityEntity = securityEntity;
    }

    /**
     * Company fields; the getters and setters appear in a different order from the fields, which
     * has no effect.
     */
    public static class CompanyBean {

        /**
         * Creation and modification times are kept as raw strings, with no parsing or format
         * check.
         */
        private String companyCreatetime;
        private String companyId;
        private String companyIntroduction;
        private String companyLogo;
        private String companyModifytime;
        private String companyName;
        /**
         * Reads 0 when never set; this class gives the number no meaning.
         */
        private int companyStatus;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyIntroduction() {
            return companyIntroduction;
        }

        public void setCompanyIntroduction(String companyIntroduction) {
            this.companyIntroduction = companyIntroduction;
        }

        public String getCompanyCreatetime() {
            return companyCreatetime;
        }

        public void setCompanyCreatetime(String companyCreatetime) {
            this.companyCreatetime = companyCreatetime;
        }

        public String getCompanyModifytime() {
            return companyModifytime;
        }

        public void setCompanyModifytime(String companyModifytime) {
            this.companyModifytime = companyModifytime;
        }

        public int getCompanyStatus() {
            return companyStatus;
        }

        public void setCompanyStatus(int companyStatus) {
            this.companyStatus = companyStatus;
        }
    }

    /**
     * Security entity fields. securityA is typed Object, so it holds whatever kind of value is
     * assigned to it; the rest are strings except the int status.
     */
    public static class SecurityEntityBean {

        private Object securityA;
        private String securityB;
        private String securityC;
        private String securityCompanyid;
        /**
         * Times are raw strings, the same as in CompanyBean.
         */
        private String securityCreatetime;
        private String securityFirsttime;
        private String securityFrequency;
        private String securityId;
        private String securityImage;
        private String securityModifytime;
        private String securityNumber;
        /**
         * Reads 0 when never set.
         */
        private int securityStatus;

        public String getSecurityId() {
            return securityId;
        }

        public void setSecurityId(String securityId) {
            this.securityId = securityId;
        }

        public String getSecurityImage() {
            return securityImage;
        }

        public void setSecurityImage(String securityImage) {
            this.securityImage = securityImage;
        }

        public String getSecurityNumber() {
            return securityNumber;
        }

        public void setSecurityNumber(String securityNumber) {
            this.securityNumber = securityNumber;
        }

        public String getSecurityCompanyid() {
            return securityCompanyid;
        }

        public void setSecurityCompanyid(String securityCompanyid) {
            this.securityCompanyid = securityCompanyid;
        }

        public String getSecurityCreatetime() {
            return securityCreatetime;
        }

        public void setSecurityCreatetime(String securityCreatetime) {
            this.securityCreatetime = securityCreatetime;
        }

        public String getSecurityModifytime() {
            return securityModifytime;
        }

        public void setSecurityModifytime(String securityModifytime) {
            this.securityModifytime = securityModifytime;
        }

        public int getSecurityStatus() {
            return securityStatus;
        }

        public void setSecurityStatus(int securityStatus) {
            this.securityStatus = securityStatus;
        }

        /**
         * Returns Object, so callers must cast it before use.
         */
        public Object getSecurityA() {
            return securityA;
        }

        public void setSecurityA(Object securityA) {
            this.securityA = securityA;
        }

        public String getSecurityB() {
            return securityB;
        }

        public void setSecurityB(String securityB) {
            this.securityB = securityB;
        }

        public String getSecurityC() {
            return securityC;
        }

        public void setSecurityC(String securityC) {
            this.securityC = securityC;
        }

        /**
         * Returned as a String, so callers that need a number must parse it themselves.
         */
        public String getSecurityFrequency() {
            return securityFrequency;
        }

        public void setSecurityFrequency(String securityFrequency) {
            this.securityFrequency = securityFrequency;
        }

        public String getSecurityFirsttime() {
            return securityFirsttime;
        }

        public void setSecurityFirsttime(String securityFirsttime) {
            this.securityFirsttime = securityFirsttime;
        }
    }
}
