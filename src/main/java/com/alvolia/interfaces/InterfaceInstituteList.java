/*
 * Selection callback taking an institute id first, then the institute name.
 */
package com.alvolia.interfaces;

public interface InterfaceInstituteList {
    void onSelect(String instituteId,String instituteName);
}
