/*
 * Looks up course phases through Spring Data derived queries: by course, by course and phase, or
 * by the phase row's own numeric key.
 */
package com.obsania.training.management.repository;

import com.obsania.training.management.model.CoursePhase;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CoursePhaseRepository extends JpaRepository<CoursePhase, Long> {
    CoursePhase findByCourseIdAndPhaseId(String courseId, String phaseId);

    List<CoursePhase> findByCourseId(String courseId);
    CoursePhase findByCoursePhaseId(Long coursePhaseId);

}
