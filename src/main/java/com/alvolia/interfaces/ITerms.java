/*
 * Callback through which an implementer receives a list of Terms models.
 */
package com.alvolia.interfaces;

import com.alvolia.models.Terms;

import java.util.ArrayList;

public interface ITerms {
    void termsList(ArrayList<Terms> terms);
}
