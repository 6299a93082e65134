/*
 * Callback through which an implementer receives a list of HomeWork models.
 */
package com.alvolia.interfaces;

import com.alvolia.models.HomeWork;

import java.util.ArrayList;

public interface IHomeWorkList {
    void homeWorkList(ArrayList<HomeWork> homeWorks);
}
