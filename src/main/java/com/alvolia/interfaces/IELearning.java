/*
 * Callback through which an implementer receives a list of ELearning models.
 */
package com.alvolia.interfaces;

import com.alvolia.models.ELearning;

import java.util.ArrayList;

public interface IELearning {
    void eLearningList(ArrayList<ELearning> eLearnings);
}
