/*
 * Spring Data derives each query from the method name: attitude ratings are read per employee
 * course or per rating item and removed per employee course.
 */
package com.obsania.training.management.repository;

import com.obsania.training.management.model.AttitudeRating;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface AttitudeRatingRepository extends JpaRepository<AttitudeRating, Long> {
    List<AttitudeRating> findByEmployeeCourseId(Long employeeCourseId);
    /**
     * Returns null when nothing matches and throws when more than one row matches, as any
     * single-result derived finder does.
     */
    AttitudeRating findByEmployeeCourseIdAndRatingItemId(Long employeeCourseId, String ratingItemId);

    @Modifying
    @Transactional
    void deleteByEmployeeCourseId(Long employeeCourseId);

    AttitudeRating findByAttitudeRatingId(Long attitudeRatingId);
}
