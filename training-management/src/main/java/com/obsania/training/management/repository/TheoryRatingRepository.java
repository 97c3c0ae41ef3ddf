/*
 * Reads theory ratings by course phase, by employee course, or by both.
 */
package com.obsania.training.management.repository;

import com.obsania.training.management.model.TheoryRating;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface TheoryRatingRepository extends JpaRepository<TheoryRating, Long> {
    List<TheoryRating> findByCoursePhaseId(Long coursePhaseId);
    List<TheoryRating> findByEmployeeCourseId(Long employeeCourseId);
    /**
     * Expects at most one theory rating per employee course and phase: returns null when there is
     * none and throws if more than one row matches.
     */
    TheoryRating findByEmployeeCourseIdAndCoursePhaseId(Long employeeCourseId, Long coursePhaseId);
    TheoryRating findByTheoryRatingId(Long theoryRatingId);

}
