/*
 * Deletes an employee's enrolment in a course together with every attitude, profession, theory and
 * stage rating recorded for it. deleteCourseEmployeeByEmployeeId finds the enrolment by the
 * employee and course pair, collects the four rating lists keyed by its employeeCourseId, deletes
 * each rating and then the enrolment. deleteCourseEmployees applies that to several employees of
 * one course. The injected repositories are the only shared state.
 */
package com.obsania.training.management.service.impl;

import com.obsania.training.management.model.AttitudeRating;
import com.obsania.training.management.model.EmployeeCourse;
import com.obsania.training.management.model.ProfessionRating;
import com.obsania.training.management.model.StageRating;
import com.obsania.training.management.model.TheoryRating;
import com.obsania.training.management.repository.AttitudeRatingRepository;
import com.obsania.training.management.repository.EmployeeCourseRepository;
import com.obsania.training.management.repository.ProfessionRatingRepository;
import com.obsania.training.management.repository.StageRatingRepository;
import com.obsania.training.management.repository.TheoryRatingRepository;
import com.obsania.training.management.service.EmployeeCourseService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description This is EmployeeCourse Service Implementation
 */
@Service
public class EmployeeCourseServiceImpl implements EmployeeCourseService {
    private static final Logger log = LoggerFactory.getLogger(EmployeeCourseServiceImpl.class);
    @Autowired
    EmployeeCourseRepository employeeCourseRepository;

    @Autowired
    ProfessionRatingRepository professionRatingRepository;

    @Autowired
    AttitudeRatingRepository attitudeRatingRepository;

    @Autowired
    TheoryRatingRepository theoryRatingRepository;

    @Autowired
    StageRatingRepository stageRatingRepository;

    @Override
    public void deleteCourseEmployeeByEmployeeId(String employeeId, String courseId) {
        //delete all ratings of the employee course, then the employee course itself
        EmployeeCourse employeeCourse = employeeCourseRepository.findByEmployeeIdAndCourseId(employeeId, courseId);
        // An employee who is not in the course has nothing to delete.
        if (employeeCourse == null) {
            return;
        }
        List<AttitudeRating> attitudeRatings = attitudeRatingRepository.findByEmployeeCourseId(employeeCourse.getEmployeeCourseId());
        List<TheoryRating> theoryRatings = theoryRatingRepository.findByEmployeeCourseId(employeeCourse.getEmployeeCourseId());
        List<StageRating> stageRatings = stageRatingRepository.findByEmployeeCourseId(employeeCourse.getEmployeeCourseId());
        List<ProfessionRating> professionRatings = professionRatingRepository.findByEmployeeCourseId(employeeCourse.getEmployeeCourseId());
        // Ratings are deleted in attitude, profession, theory, stage order, which differs from the
        // order they were fetched in. The enrolment row is deleted only after all of them.
        for (AttitudeRating attitudeRating : attitudeRatings) {
            attitudeRatingRepository.delete(attitudeRating);
        }
        for (ProfessionRating professionRating : professionRatings) {
            professionRatingRepository.delete(professionRating);
        }
        for (TheoryRating theoryRating : theoryRatings) {
            theoryRatingRepository.delete(theoryRating);
        }
        for (StageRating stageRating : stageRatings) {
            stageRatingRepository.delete(stageRating);
        }
        employeeCourseRepository.delete(employeeCourse);
    }

    @Override
    public void deleteCourseEmployees(List<String> employeeIds, String courseId) {
        // The same courseId is paired with every employee id, so only enrolments in that one
        // course are removed. Each pair runs as its own full delete, and an empty list does
        // nothing.
        for (String id : employeeIds) {
            deleteCourseEmployeeByEmployeeId(id, courseId);
        }
    }
}
