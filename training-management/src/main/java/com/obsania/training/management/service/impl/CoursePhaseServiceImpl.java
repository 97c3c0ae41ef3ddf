/*
 * Deletes course phases together with the theory, stage and profession ratings recorded against
 * them. deletePhaseOfCourse loads one phase by its id, gathers the three rating lists keyed by
 * that phase's id, deletes every rating and then the phase itself. deletePhasesOfCourse repeats
 * that for each id. The Spring-injected repositories are the only shared state; the class keeps
 * none of its own.
 */
package com.obsania.training.management.service.impl;

import com.obsania.training.management.model.CoursePhase;
import com.obsania.training.management.model.ProfessionRating;
import com.obsania.training.management.model.StageRating;
import com.obsania.training.management.model.TheoryRating;
import com.obsania.training.management.repository.AttitudeRatingRepository;
import com.obsania.training.management.repository.CoursePhaseRepository;
import com.obsania.training.management.repository.ProfessionRatingRepository;
import com.obsania.training.management.repository.StageRatingRepository;
import com.obsania.training.management.repository.TheoryRatingRepository;
import com.obsania.training.management.service.CoursePhaseService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description This is CoursePhase Service Implementation
 */

@Service
public class CoursePhaseServiceImpl implements CoursePhaseService {
    private static final Logger log = LoggerFactory.getLogger(CoursePhaseServiceImpl.class);
    @Autowired
    CoursePhaseRepository coursePhaseRepository;

    @Autowired
    ProfessionRatingRepository professionRatingRepository;

    @Autowired
    AttitudeRatingRepository attitudeRatingRepository;

    @Autowired
    TheoryRatingRepository theoryRatingRepository;

    @Autowired
    StageRatingRepository stageRatingRepository;

    @Override
    public void deletePhaseOfCourse(Long coursePhaseId) {
        // The rating lookups below use the id read back from this loaded entity; an unknown phase
        // has nothing to delete.
        CoursePhase coursePhase = coursePhaseRepository.findByCoursePhaseId(coursePhaseId);
        if (coursePhase == null) {
            return;
        }
        List<TheoryRating> theoryRatings = theoryRatingRepository.findByCoursePhaseId(coursePhase.getCoursePhaseId());
        List<StageRating> stageRatings = stageRatingRepository.findByCoursePhaseId(coursePhase.getCoursePhaseId());
        List<ProfessionRating> professionRatings = professionRatingRepository.findByCoursePhaseId(coursePhase.getCoursePhaseId());
        // All three lists are fetched before any deletion. Ratings are then removed one at a time,
        // and the phase is deleted last, only once every rating keyed to it is gone.
        for (ProfessionRating professionRating : professionRatings) {
            professionRatingRepository.delete(professionRating);
        }

        for (TheoryRating theoryRating : theoryRatings) {
            theoryRatingRepository.delete(theoryRating);
        }

        for (StageRating stageRating : stageRatings) {
            stageRatingRepository.delete(stageRating);
        }
        coursePhaseRepository.delete(coursePhase);
    }

    @Override
    public void deletePhasesOfCourse(List<Long> coursePhaseIds) {
        // Each id gets its own full call to deletePhaseOfCourse, so its ratings and the phase are
        // removed before the next id is handled; an empty list deletes nothing.
        for (Long id : coursePhaseIds) {
            deletePhaseOfCourse(id);
        }
    }
}
