/*
 * Carries the two strings of a single case request, the case id and its source, with plain
 * accessors.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity.req;

/**
 * Asks the case server for one case.
 */
public class CaseId {

    private String caseId;
    /**
     * The source is free text; no allowed values are checked here.
     */
    private String source;

    public String getCaseId() {
        return caseId;
    }
    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getSource() {
        return source;
    }
    public void setSource(String source) {
        this.source = source;
    }
}
