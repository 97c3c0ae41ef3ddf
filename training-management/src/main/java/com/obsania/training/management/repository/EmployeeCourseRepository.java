/*
 * Finds employee-course rows through derived queries: per course, per employee, or for one
 * employee in one course. That last finder returns null when nothing matches and throws if several
 * rows match.
 */
package com.obsania.training.management.repository;

import com.obsania.training.management.model.EmployeeCourse;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface EmployeeCourseRepository extends JpaRepository<EmployeeCourse, Long> {
    List<EmployeeCourse> findByCourseId(String courseId);
    EmployeeCourse findByEmployeeIdAndCourseId(String employeeId, String courseId);

    List<EmployeeCourse> findByEmployeeId(String employeeId);

}
