package com.obsania.training.management.service;

import java.util.List;

/**
 * @description This is CoursePhase Service
 */
public interface CoursePhaseService {
    /**
     * This function is used to delete coursePhase and related data
     * @param coursePhaseId
     */
    void deletePhaseOfCourse(Long coursePhaseId);
    /**
     * This function is used to delete coursePhase and related data
     * @param coursePhaseIds
     */
    void deletePhasesOfCourse(List<Long> coursePhaseIds);
}
