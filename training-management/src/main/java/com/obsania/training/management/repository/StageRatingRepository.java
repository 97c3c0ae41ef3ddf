/*
 * Derived queries read stage ratings by employee course, course phase and stage.
 */
package com.obsania.training.management.repository;

import com.obsania.training.management.model.StageRating;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface StageRatingRepository extends JpaRepository<StageRating, Long> {
    List<StageRating> findByEmployeeCourseId(Long employeeCourseId);

    List<StageRating> findByCoursePhaseId(Long coursePhaseId);

    List<StageRating> findByEmployeeCourseIdAndCoursePhaseId(Long employeeCourseId, Long coursePhaseId);

    /**
     * Returns a list rather than one row, so every rating for the same employee course, phase and
     * stage comes back; the list is empty when none exist.
     */
    List<StageRating> findByEmployeeCourseIdAndCoursePhaseIdAndStageId(
            Long employeeCourseId, Long coursePhaseId, String stageId);

    StageRating findByStageRatingId (Long stageRatingId);
}
