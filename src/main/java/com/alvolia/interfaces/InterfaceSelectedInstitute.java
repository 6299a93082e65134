package com.alvolia.interfaces;

/**
 * Name comes first, then image, unlike the ID-first order of InterfaceInstituteList.
 */
public interface InterfaceSelectedInstitute {
    void selectedInstitute(String instituteName,String instituteImage);

}
