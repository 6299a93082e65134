package com.alvolia.interfaces;

/**
 * The picked institute: its id, then its name, as in InterfaceInstituteList.
 */
public interface InterfaceSelectedInstitute {
    void selectedInstitute(String instituteId, String instituteName);

}
