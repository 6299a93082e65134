/*
 * Callback through which an implementer receives a list of Circular models.
 */
package com.alvolia.interfaces;

import com.alvolia.models.Circular;

import java.util.ArrayList;

public interface ICircular {
    void circularList(ArrayList<Circular> circular);
}
