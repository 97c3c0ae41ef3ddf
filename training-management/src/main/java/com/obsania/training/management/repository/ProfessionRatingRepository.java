/*
 * Reads profession ratings through derived queries, narrowing from employee course or course phase
 * down to one rating item within both.
 */
package com.obsania.training.management.repository;

import com.obsania.training.management.model.ProfessionRating;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ProfessionRatingRepository extends JpaRepository<ProfessionRating, Long> {
    /**
     * Overloaded with the Long version below; Java picks one by the argument's static type, so a
     * String argument calls this one, which reads it as the numeric course phase id.
     */
    default List<ProfessionRating>  findByCoursePhaseId(String coursePhaseId) {
        return findByCoursePhaseId(Long.valueOf(coursePhaseId));
    }

    List<ProfessionRating> findByEmployeeCourseId(Long employeeCourseId);

    List<ProfessionRating> findByCoursePhaseId(Long coursePhaseId);

    List<ProfessionRating> findByEmployeeCourseIdAndCoursePhaseId(Long employeeCourseId, Long coursePhaseId);

    ProfessionRating findByEmployeeCourseIdAndCoursePhaseIdAndRatingItemId
            (Long employeeCourseId, Long coursePhaseId, String ratingItemId);

    ProfessionRating findByProfessionRatingId(Long professionRatingId);
}
