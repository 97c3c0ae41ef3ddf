/*
 * Converts course phase data between the CoursePhase entity and four transfer shapes (general,
 * create-course, info and detail) by copying each field from a getter to a setter. Every method
 * holds no state, returns null for a null source and otherwise builds a fresh target, so the
 * source is never modified. The shapes differ in which fields survive. coursePhaseId is copied
 * only among the entity, the info shape and the detail shape. courseId is never copied into or out
 * of the create-course shape. A few numeric fields are copied only when non-null, and the target
 * otherwise keeps its own initial value.
 */
package com.obsania.training.management.mapper;

import com.obsania.training.management.dto.CoursePhaseCreateCourseDto;
import com.obsania.training.management.dto.CoursePhaseDetailDto;
import com.obsania.training.management.dto.CoursePhaseDto;
import com.obsania.training.management.dto.CoursePhaseInfoDto;
import com.obsania.training.management.model.CoursePhase;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean, so injection points typed as CoursePhaseMapper receive this class;
 * it has no fields, so one shared instance can serve concurrent callers.
 */
@Component
public class CoursePhaseMapperImpl implements CoursePhaseMapper {

    /**
     * Copies every field read here from the general DTO, but never sets coursePhaseId, so the new
     * entity's identifier stays at whatever the CoursePhase constructor leaves it.
     */
    @Override
    public CoursePhase coursePhaseDtoToCoursePhase(CoursePhaseDto coursePhaseDto) {
        // A null source yields null, not an empty entity, so callers must check the result before
        // using it.
        if ( coursePhaseDto == null ) {
            return null;
        }

        CoursePhase coursePhase = new CoursePhase();

        coursePhase.setCourseId( coursePhaseDto.getCourseId() );
        coursePhase.setPhaseId( coursePhaseDto.getPhaseId() );
        coursePhase.setObjectId( coursePhaseDto.getObjectId() );
        coursePhase.setNumberOfDays( coursePhaseDto.getNumberOfDays() );
        coursePhase.setRatingFormId( coursePhaseDto.getRatingFormId() );
        coursePhase.setCoefficient( coursePhaseDto.getCoefficient() );
        coursePhase.setTarget( coursePhaseDto.getTarget() );
        coursePhase.setPercentRequire(coursePhaseDto.getPercentRequire());
        coursePhase.setCreated( coursePhaseDto.getCreated() );
        coursePhase.setCreatedBy( coursePhaseDto.getCreatedBy() );
        coursePhase.setUpdated( coursePhaseDto.getUpdated() );
        coursePhase.setUpdatedBy( coursePhaseDto.getUpdatedBy() );

        return coursePhase;
    }

    /**
     * coursePhaseId is not carried into the general DTO. numberOfDays and target are the only
     * guarded fields here, while coefficient and the rest are passed on even when null.
     */
    @Override
    public CoursePhaseDto coursePhaseToCoursePhaseDto(CoursePhase coursePhase) {
        if ( coursePhase == null ) {
            return null;
        }

        CoursePhaseDto coursePhaseDto = new CoursePhaseDto();

        coursePhaseDto.setCreated( coursePhase.getCreated() );
        coursePhaseDto.setCreatedBy( coursePhase.getCreatedBy() );
        coursePhaseDto.setUpdated( coursePhase.getUpdated() );
        coursePhaseDto.setUpdatedBy( coursePhase.getUpdatedBy() );
        coursePhaseDto.setCourseId( coursePhase.getCourseId() );
        coursePhaseDto.setPhaseId( coursePhase.getPhaseId() );
        coursePhaseDto.setObjectId( coursePhase.getObjectId() );
        // Skipping the setter on null keeps the DTO's initial value. For example, an entity with
        // numberOfDays null gives a DTO whose numberOfDays is whatever CoursePhaseDto starts with,
        // not null.
        if ( coursePhase.getNumberOfDays() != null ) {
            coursePhaseDto.setNumberOfDays( coursePhase.getNumberOfDays() );
        }
        coursePhaseDto.setCoefficient( coursePhase.getCoefficient() );
        if ( coursePhase.getTarget() != null ) {
            coursePhaseDto.setTarget( coursePhase.getTarget() );
        }
        coursePhaseDto.setRatingFormId( coursePhase.getRatingFormId() );
        coursePhaseDto.setPercentRequire( coursePhase.getPercentRequire() );

        return coursePhaseDto;
    }

    /**
     * Neither courseId nor coursePhaseId reaches the create-course shape. All other fields are
     * handed over unchanged with no null checks, so a null on the entity arrives as null on the
     * DTO.
     */
    @Override
    public CoursePhaseCreateCourseDto coursePhaseToCoursePhaseCreateCourseDto(CoursePhase coursePhase) {
        if ( coursePhase == null ) {
            return null;
        }

        CoursePhaseCreateCourseDto coursePhaseCreateCourseDto = new CoursePhaseCreateCourseDto();

        coursePhaseCreateCourseDto.setCreated( coursePhase.getCreated() );
        coursePhaseCreateCourseDto.setCreatedBy( coursePhase.getCreatedBy() );
        coursePhaseCreateCourseDto.setUpdated( coursePhase.getUpdated() );
        coursePhaseCreateCourseDto.setUpdatedBy( coursePhase.getUpdatedBy() );
        coursePhaseCreateCourseDto.setPhaseId( coursePhase.getPhaseId() );
        coursePhaseCreateCourseDto.setObjectId( coursePhase.getObjectId() );
        coursePhaseCreateCourseDto.setNumberOfDays( coursePhase.getNumberOfDays() );
        coursePhaseCreateCourseDto.setRatingFormId( coursePhase.getRatingFormId() );
        coursePhaseCreateCourseDto.setCoefficient( coursePhase.getCoefficient() );
        coursePhaseCreateCourseDto.setTarget( coursePhase.getTarget() );
        coursePhaseCreateCourseDto.setPercentRequire( coursePhase.getPercentRequire() );

        return coursePhaseCreateCourseDto;
    }

    /**
     * The result has no courseId and no coursePhaseId set from the source, so a caller that needs
     * the entity tied to a course must set courseId itself after this call.
     */
    @Override
    public CoursePhase coursePhaseCreateCourseDtoToCoursePhase(CoursePhaseCreateCourseDto coursePhaseCreateCourseDto) {
        if ( coursePhaseCreateCourseDto == null ) {
            return null;
        }

        CoursePhase coursePhase = new CoursePhase();

        coursePhase.setPhaseId( coursePhaseCreateCourseDto.getPhaseId() );
        coursePhase.setObjectId( coursePhaseCreateCourseDto.getObjectId() );
        coursePhase.setNumberOfDays( coursePhaseCreateCourseDto.getNumberOfDays() );
        coursePhase.setRatingFormId( coursePhaseCreateCourseDto.getRatingFormId() );
        // Only coefficient is guarded in this direction. A null coefficient leaves the entity's
        // initial value in place, while a null numberOfDays or target is written through as null.
        if ( coursePhaseCreateCourseDto.getCoefficient() != null ) {
            coursePhase.setCoefficient( coursePhaseCreateCourseDto.getCoefficient() );
        }
        coursePhase.setTarget(coursePhaseCreateCourseDto.getTarget());
        coursePhase.setPercentRequire(coursePhaseCreateCourseDto.getPercentRequire());
        coursePhase.setCreated( coursePhaseCreateCourseDto.getCreated() );
        coursePhase.setCreatedBy( coursePhaseCreateCourseDto.getCreatedBy() );
        coursePhase.setUpdated( coursePhaseCreateCourseDto.getUpdated() );
        coursePhase.setUpdatedBy( coursePhaseCreateCourseDto.getUpdatedBy() );

        return coursePhase;
    }

    /**
     * courseId is not set on the result. This conversion guards three fields (numberOfDays,
     * coefficient, target), one more than the entity-to-DTO conversion, so a null coefficient here
     * also leaves the DTO's initial value.
     */
    @Override
    public CoursePhaseDto coursePhaseCreateCourseDtoToCoursePhaseDto(CoursePhaseCreateCourseDto coursePhaseCreateCourseDto) {
        if ( coursePhaseCreateCourseDto == null ) {
            return null;
        }

        CoursePhaseDto coursePhaseDto = new CoursePhaseDto();

        coursePhaseDto.setCreated( coursePhaseCreateCourseDto.getCreated() );
        coursePhaseDto.setCreatedBy( coursePhaseCreateCourseDto.getCreatedBy() );
        coursePhaseDto.setUpdated( coursePhaseCreateCourseDto.getUpdated() );
        coursePhaseDto.setUpdatedBy( coursePhaseCreateCourseDto.getUpdatedBy() );
        coursePhaseDto.setPhaseId( coursePhaseCreateCourseDto.getPhaseId() );
        coursePhaseDto.setObjectId( coursePhaseCreateCourseDto.getObjectId() );
        if ( coursePhaseCreateCourseDto.getNumberOfDays() != null ) {
            coursePhaseDto.setNumberOfDays( coursePhaseCreateCourseDto.getNumberOfDays() );
        }
        if ( coursePhaseCreateCourseDto.getCoefficient() != null ) {
            coursePhaseDto.setCoefficient( coursePhaseCreateCourseDto.getCoefficient() );
        }
        if ( coursePhaseCreateCourseDto.getTarget() != null ) {
            coursePhaseDto.setTarget( coursePhaseCreateCourseDto.getTarget() );
        }
        coursePhaseDto.setRatingFormId( coursePhaseCreateCourseDto.getRatingFormId() );
        coursePhaseDto.setPercentRequire( coursePhaseCreateCourseDto.getPercentRequire() );

        return coursePhaseDto;
    }

    /**
     * Copies every field this mapper knows, including coursePhaseId. A round trip through
     * coursePhaseInfoDtoToCoursePhase therefore preserves all thirteen values.
     */
    @Override
    public CoursePhaseInfoDto coursePhaseToCoursePhaseInfoDto(CoursePhase coursePhase) {
        if ( coursePhase == null ) {
            return null;
        }

        CoursePhaseInfoDto coursePhaseInfoDto = new CoursePhaseInfoDto();

        coursePhaseInfoDto.setCreated( coursePhase.getCreated() );
        coursePhaseInfoDto.setCreatedBy( coursePhase.getCreatedBy() );
        coursePhaseInfoDto.setUpdated( coursePhase.getUpdated() );
        coursePhaseInfoDto.setUpdatedBy( coursePhase.getUpdatedBy() );
        coursePhaseInfoDto.setCoursePhaseId( coursePhase.getCoursePhaseId() );
        coursePhaseInfoDto.setCourseId( coursePhase.getCourseId() );
        coursePhaseInfoDto.setPhaseId( coursePhase.getPhaseId() );
        coursePhaseInfoDto.setObjectId( coursePhase.getObjectId() );
        coursePhaseInfoDto.setNumberOfDays( coursePhase.getNumberOfDays() );
        coursePhaseInfoDto.setCoefficient( coursePhase.getCoefficient() );
        coursePhaseInfoDto.setTarget( coursePhase.getTarget() );
        coursePhaseInfoDto.setRatingFormId( coursePhase.getRatingFormId() );
        coursePhaseInfoDto.setPercentRequire( coursePhase.getPercentRequire() );

        return coursePhaseInfoDto;
    }

    /**
     * Because coursePhaseId is copied, the built entity keeps the identifier of the record the
     * info DTO came from, unlike the general and create-course conversions.
     */
    @Override
    public CoursePhase coursePhaseInfoDtoToCoursePhase(CoursePhaseInfoDto coursePhaseInfoDto) {
        if ( coursePhaseInfoDto == null ) {
            return null;
        }

        CoursePhase coursePhase = new CoursePhase();

        coursePhase.setCoursePhaseId( coursePhaseInfoDto.getCoursePhaseId() );
        coursePhase.setCourseId( coursePhaseInfoDto.getCourseId() );
        coursePhase.setPhaseId( coursePhaseInfoDto.getPhaseId() );
        coursePhase.setObjectId( coursePhaseInfoDto.getObjectId() );
        coursePhase.setNumberOfDays( coursePhaseInfoDto.getNumberOfDays() );
        coursePhase.setRatingFormId( coursePhaseInfoDto.getRatingFormId() );
        coursePhase.setCoefficient( coursePhaseInfoDto.getCoefficient() );
        coursePhase.setTarget( coursePhaseInfoDto.getTarget() );
        coursePhase.setPercentRequire( coursePhaseInfoDto.getPercentRequire() );
        coursePhase.setCreated( coursePhaseInfoDto.getCreated() );
        coursePhase.setCreatedBy( coursePhaseInfoDto.getCreatedBy() );
        coursePhase.setUpdated( coursePhaseInfoDto.getUpdated() );
        coursePhase.setUpdatedBy( coursePhaseInfoDto.getUpdatedBy() );

        return coursePhase;
    }

    /**
     * Same selection and guards as coursePhaseToCoursePhaseDto: coursePhaseId is dropped, and
     * numberOfDays and target keep the DTO's initial value when null on the source.
     */
    @Override
    public CoursePhaseDto coursePhaseInfoDtoToCoursePhaseDto(CoursePhaseInfoDto coursePhaseInfoDto) {
        if ( coursePhaseInfoDto == null ) {
            return null;
        }

        CoursePhaseDto coursePhaseDto = new CoursePhaseDto();

        coursePhaseDto.setCreated( coursePhaseInfoDto.getCreated() );
        coursePhaseDto.setCreatedBy( coursePhaseInfoDto.getCreatedBy() );
        coursePhaseDto.setUpdated( coursePhaseInfoDto.getUpdated() );
        coursePhaseDto.setUpdatedBy( coursePhaseInfoDto.getUpdatedBy() );
        coursePhaseDto.setCourseId( coursePhaseInfoDto.getCourseId() );
        coursePhaseDto.setPhaseId( coursePhaseInfoDto.getPhaseId() );
        coursePhaseDto.setObjectId( coursePhaseInfoDto.getObjectId() );
        if ( coursePhaseInfoDto.getNumberOfDays() != null ) {
            coursePhaseDto.setNumberOfDays( coursePhaseInfoDto.getNumberOfDays() );
        }
        coursePhaseDto.setCoefficient( coursePhaseInfoDto.getCoefficient() );
        if ( coursePhaseInfoDto.getTarget() != null ) {
            coursePhaseDto.setTarget( coursePhaseInfoDto.getTarget() );
        }
        coursePhaseDto.setRatingFormId( coursePhaseInfoDto.getRatingFormId() );
        coursePhaseDto.setPercentRequire( coursePhaseInfoDto.getPercentRequire() );

        return coursePhaseDto;
    }

    /**
     * Copies seven fields. phaseId, percentRequire and the four audit fields are left out, so the
     * detail shape carries only identifiers, day count, coefficient, target and rating form.
     */
    @Override
    public CoursePhaseDetailDto coursePhaseInfoDtoToCoursePhaseDetailDto(CoursePhaseInfoDto coursePhaseInfoDto) {
        if ( coursePhaseInfoDto == null ) {
            return null;
        }

        CoursePhaseDetailDto coursePhaseDetailDto = new CoursePhaseDetailDto();

        coursePhaseDetailDto.setCoursePhaseId( coursePhaseInfoDto.getCoursePhaseId() );
        coursePhaseDetailDto.setCourseId( coursePhaseInfoDto.getCourseId() );
        coursePhaseDetailDto.setObjectId( coursePhaseInfoDto.getObjectId() );
        coursePhaseDetailDto.setNumberOfDays( coursePhaseInfoDto.getNumberOfDays() );
        coursePhaseDetailDto.setCoefficient( coursePhaseInfoDto.getCoefficient() );
        coursePhaseDetailDto.setTarget( coursePhaseInfoDto.getTarget() );
        coursePhaseDetailDto.setRatingFormId( coursePhaseInfoDto.getRatingFormId() );

        return coursePhaseDetailDto;
    }

    /**
     * Reverse of the detail conversion, with the same seven fields. A round trip info→detail→info
     * returns phaseId, percentRequire and the audit fields at the info DTO's initial values; for
     * example, a percentRequire set on the original is not restored.
     */
    @Override
    public CoursePhaseInfoDto coursePhaseDetailDtoToCoursePhaseInfoDto(CoursePhaseDetailDto coursePhaseDetailDto) {
        if ( coursePhaseDetailDto == null ) {
            return null;
        }

        CoursePhaseInfoDto coursePhaseInfoDto = new CoursePhaseInfoDto();

        coursePhaseInfoDto.setCoursePhaseId( coursePhaseDetailDto.getCoursePhaseId() );
        coursePhaseInfoDto.setCourseId( coursePhaseDetailDto.getCourseId() );
        coursePhaseInfoDto.setObjectId( coursePhaseDetailDto.getObjectId() );
        coursePhaseInfoDto.setNumberOfDays( coursePhaseDetailDto.getNumberOfDays() );
        coursePhaseInfoDto.setCoefficient( coursePhaseDetailDto.getCoefficient() );
        coursePhaseInfoDto.setTarget( coursePhaseDetailDto.getTarget() );
        coursePhaseInfoDto.setRatingFormId( coursePhaseDetailDto.getRatingFormId() );

        return coursePhaseInfoDto;
    }
}
