package com.obsania.training.management.service;

import java.util.List;

/**
 * @description This is EmployeeCourse Service
 */
public interface EmployeeCourseService {
    /**
     * This function is used to delete a employee course and related data
     * @param  employeeId,courseId
     */
    void deleteCourseEmployeeByEmployeeId(String employeeId, String courseId);

    /**
     * This function is used to delete a list employee course and related data
     * @param  employeeIds,courseId
     */
    void deleteCourseEmployees(List<String> employeeIds, String courseId);

}
