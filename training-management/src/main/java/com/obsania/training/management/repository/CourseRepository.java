/*
 * Reads courses by course id or by training code version, and deletes courses by course id.
 */
package com.obsania.training.management.repository;

import com.obsania.training.management.model.Course;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CourseRepository extends JpaRepository<Course, Long> {
    Course findByCourseId(String courseId);

    List<Course> findByTrainingCodeIdAndTrainingCodeVersion(String trainingCodeId, int trainingCodeVersion);

    /**
     * Returns how many courses were removed, 0 when none matched; the annotation opens the
     * transaction that the derived delete needs.
     */
    @Transactional
    Long deleteByCourseId(String courseId);

}
