/*
 * Implements CourseMapper with explicit property copies. Each method returns null for a null
 * argument and otherwise fills a freshly constructed target from the source's getters. The methods
 * differ mainly in which fields they move. The CourseDto pair moves request, start and end dates
 * and the audit fields. The create, info and update pairs move the course settings plus
 * isRatingAttitude but no dates or audit fields. Only the info/detail pair moves the date fields
 * and the staff list. Any field a method leaves unset keeps whatever the target's constructor
 * gives it, so a round trip through a narrower DTO does not bring those values back.
 */
package com.obsania.training.management.mapper;

import com.obsania.training.management.dto.CourseCreateDto;
import com.obsania.training.management.dto.CourseDetailDto;
import com.obsania.training.management.dto.CourseDto;
import com.obsania.training.management.dto.CourseInfoDto;
import com.obsania.training.management.dto.CourseUpdateDto;
import com.obsania.training.management.model.Course;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class CourseMapperImpl implements CourseMapper {

    /**
     * Copies twenty-two properties, including requestDate, startDate, endDate and the
     * created/updated audit fields. isRatingAttitude is not among them, so the new entity keeps
     * Course's initial value for that flag.
     */
    @Override
    public Course courseDtoToCourse(CourseDto courseDto) {
        if ( courseDto == null ) {
            return null;
        }

        Course course = new Course();

        course.setCourseId( courseDto.getCourseId() );
        course.setInformation( courseDto.getInformation() );
        course.setTrainingCodeId( courseDto.getTrainingCodeId() );
        course.setTrainingCodeVersion( courseDto.getTrainingCodeVersion() );
        course.setObjectId( courseDto.getObjectId() );
        course.setDepartmentId( courseDto.getDepartmentId() );
        course.setRequestDepartment( courseDto.getRequestDepartment() );
        course.setRequestDate( courseDto.getRequestDate() );
        course.setSkillPercent( courseDto.getSkillPercent() );
        course.setAttitudePercent( courseDto.getAttitudePercent() );
        course.setNotGoodFrom( courseDto.getNotGoodFrom() );
        course.setNotGoodTo( courseDto.getNotGoodTo() );
        course.setOkFrom( courseDto.getOkFrom() );
        course.setOkTo( courseDto.getOkTo() );
        course.setGoodFrom( courseDto.getGoodFrom() );
        course.setGoodTo( courseDto.getGoodTo() );
        course.setStartDate( courseDto.getStartDate() );
        course.setEndDate( courseDto.getEndDate() );
        course.setCreated( courseDto.getCreated() );
        course.setCreatedBy( courseDto.getCreatedBy() );
        course.setUpdated( courseDto.getUpdated() );
        course.setUpdatedBy( courseDto.getUpdatedBy() );

        return course;
    }

    /**
     * Carries the same properties as courseDtoToCourse, so isRatingAttitude is again not
     * transferred. Only the six band limits are guarded against null.
     */
    @Override
    public CourseDto courseToCourseDto(Course course) {
        if ( course == null ) {
            return null;
        }

        CourseDto courseDto = new CourseDto();

        courseDto.setCreated( course.getCreated() );
        courseDto.setCreatedBy( course.getCreatedBy() );
        courseDto.setUpdated( course.getUpdated() );
        courseDto.setUpdatedBy( course.getUpdatedBy() );
        courseDto.setCourseId( course.getCourseId() );
        courseDto.setInformation( course.getInformation() );
        courseDto.setTrainingCodeId( course.getTrainingCodeId() );
        courseDto.setTrainingCodeVersion( course.getTrainingCodeVersion() );
        courseDto.setObjectId( course.getObjectId() );
        courseDto.setDepartmentId( course.getDepartmentId() );
        courseDto.setRequestDepartment( course.getRequestDepartment() );
        courseDto.setRequestDate( course.getRequestDate() );
        courseDto.setSkillPercent( course.getSkillPercent() );
        courseDto.setAttitudePercent( course.getAttitudePercent() );
        // A null band limit skips its setter, so the DTO keeps its own initial value for that
        // field instead of receiving null. For example, a course with notGoodFrom null and okFrom
        // set yields a DTO whose okFrom matches the course and whose notGoodFrom is whatever a new
        // CourseDto holds.
        if ( course.getNotGoodFrom() != null ) {
            courseDto.setNotGoodFrom( course.getNotGoodFrom() );
        }
        if ( course.getNotGoodTo() != null ) {
            courseDto.setNotGoodTo( course.getNotGoodTo() );
        }
        if ( course.getOkFrom() != null ) {
            courseDto.setOkFrom( course.getOkFrom() );
        }
        if ( course.getOkTo() != null ) {
            courseDto.setOkTo( course.getOkTo() );
        }
        if ( course.getGoodFrom() != null ) {
            courseDto.setGoodFrom( course.getGoodFrom() );
        }
        if ( course.getGoodTo() != null ) {
            courseDto.setGoodTo( course.getGoodTo() );
        }
        // Unlike the band limits above, the dates are copied without a check, so a null start or
        // end date on the course is passed straight through.
        courseDto.setStartDate( course.getStartDate() );
        courseDto.setEndDate( course.getEndDate() );

        return courseDto;
    }

    /**
     * Carries the sixteen course settings, including courseId and isRatingAttitude. requestDate,
     * startDate, endDate and the created/updated values of the course are not passed into the
     * create DTO.
     */
    @Override
    public CourseCreateDto courseToCourseCreateDto(Course course) {
        if ( course == null ) {
            return null;
        }

        CourseCreateDto courseCreateDto = new CourseCreateDto();

        courseCreateDto.setCourseId( course.getCourseId() );
        courseCreateDto.setInformation( course.getInformation() );
        courseCreateDto.setTrainingCodeId( course.getTrainingCodeId() );
        courseCreateDto.setObjectId( course.getObjectId() );
        courseCreateDto.setDepartmentId( course.getDepartmentId() );
        courseCreateDto.setSkillPercent( course.getSkillPercent() );
        courseCreateDto.setAttitudePercent( course.getAttitudePercent() );
        courseCreateDto.setRequestDepartment( course.getRequestDepartment() );
        courseCreateDto.setNotGoodFrom( course.getNotGoodFrom() );
        courseCreateDto.setNotGoodTo( course.getNotGoodTo() );
        courseCreateDto.setOkFrom( course.getOkFrom() );
        courseCreateDto.setOkTo( course.getOkTo() );
        courseCreateDto.setGoodFrom( course.getGoodFrom() );
        courseCreateDto.setGoodTo( course.getGoodTo() );
        courseCreateDto.setTrainingCodeVersion( course.getTrainingCodeVersion() );
        courseCreateDto.setIsRatingAttitude( course.getIsRatingAttitude() );

        return courseCreateDto;
    }

    /**
     * Sets sixteen fields. requestDate, startDate, endDate, created, createdBy, updated and
     * updatedBy are not touched, so they stay at the values a new Course starts with.
     */
    @Override
    public Course courseCreateDtoToCourse(CourseCreateDto courseCreateDto) {
        if ( courseCreateDto == null ) {
            return null;
        }

        Course course = new Course();

        course.setCourseId( courseCreateDto.getCourseId() );
        course.setInformation( courseCreateDto.getInformation() );
        course.setTrainingCodeId( courseCreateDto.getTrainingCodeId() );
        course.setTrainingCodeVersion( courseCreateDto.getTrainingCodeVersion() );
        course.setObjectId( courseCreateDto.getObjectId() );
        course.setDepartmentId( courseCreateDto.getDepartmentId() );
        course.setRequestDepartment( courseCreateDto.getRequestDepartment() );
        course.setSkillPercent( courseCreateDto.getSkillPercent() );
        course.setAttitudePercent( courseCreateDto.getAttitudePercent() );
        course.setNotGoodFrom( courseCreateDto.getNotGoodFrom() );
        course.setNotGoodTo( courseCreateDto.getNotGoodTo() );
        course.setOkFrom( courseCreateDto.getOkFrom() );
        course.setOkTo( courseCreateDto.getOkTo() );
        course.setGoodFrom( courseCreateDto.getGoodFrom() );
        course.setGoodTo( courseCreateDto.getGoodTo() );
        // This flag is set here, while courseDtoToCourse never sets it. Which mapping builds a
        // Course therefore decides whether isRatingAttitude is filled from input.
        course.setIsRatingAttitude( courseCreateDto.getIsRatingAttitude() );
        return course;
    }

    /**
     * Uses the same sixteen fields as the create mapping. The info DTO's dateStart, dateEnd,
     * dateRequest and listStaff are not set from the course here, so they keep the values a new
     * CourseInfoDto starts with.
     */
    @Override
    public CourseInfoDto courseToCourseInfoDto(Course course) {
        if ( course == null ) {
            return null;
        }

        CourseInfoDto courseInfoDto = new CourseInfoDto();

        courseInfoDto.setCourseId( course.getCourseId() );
        courseInfoDto.setInformation( course.getInformation() );
        courseInfoDto.setTrainingCodeId( course.getTrainingCodeId() );
        courseInfoDto.setObjectId( course.getObjectId() );
        courseInfoDto.setDepartmentId( course.getDepartmentId() );
        courseInfoDto.setSkillPercent( course.getSkillPercent() );
        courseInfoDto.setAttitudePercent( course.getAttitudePercent() );
        courseInfoDto.setRequestDepartment( course.getRequestDepartment() );
        courseInfoDto.setNotGoodFrom( course.getNotGoodFrom() );
        courseInfoDto.setNotGoodTo( course.getNotGoodTo() );
        courseInfoDto.setOkFrom( course.getOkFrom() );
        courseInfoDto.setOkTo( course.getOkTo() );
        courseInfoDto.setGoodFrom( course.getGoodFrom() );
        courseInfoDto.setGoodTo( course.getGoodTo() );
        courseInfoDto.setTrainingCodeVersion( course.getTrainingCodeVersion() );
        courseInfoDto.setIsRatingAttitude( course.getIsRatingAttitude() );

        return courseInfoDto;
    }

    /**
     * Inverse of courseToCourseInfoDto over the same sixteen fields. Any dates or staff list the
     * info DTO carries are not passed to the entity. For example, an info DTO with dateStart set
     * yields a Course whose startDate is still its initial value.
     */
    @Override
    public Course courseInfoDtoToCourse(CourseInfoDto courseInfoDto) {
        if ( courseInfoDto == null ) {
            return null;
        }

        Course course = new Course();

        course.setCourseId( courseInfoDto.getCourseId() );
        course.setInformation( courseInfoDto.getInformation() );
        course.setTrainingCodeId( courseInfoDto.getTrainingCodeId() );
        course.setTrainingCodeVersion( courseInfoDto.getTrainingCodeVersion() );
        course.setObjectId( courseInfoDto.getObjectId() );
        course.setDepartmentId( courseInfoDto.getDepartmentId() );
        course.setRequestDepartment( courseInfoDto.getRequestDepartment() );
        course.setSkillPercent( courseInfoDto.getSkillPercent() );
        course.setAttitudePercent( courseInfoDto.getAttitudePercent() );
        course.setNotGoodFrom( courseInfoDto.getNotGoodFrom() );
        course.setNotGoodTo( courseInfoDto.getNotGoodTo() );
        course.setOkFrom( courseInfoDto.getOkFrom() );
        course.setOkTo( courseInfoDto.getOkTo() );
        course.setGoodFrom( courseInfoDto.getGoodFrom() );
        course.setGoodTo( courseInfoDto.getGoodTo() );
        course.setIsRatingAttitude( courseInfoDto.getIsRatingAttitude() );
        return course;
    }

    /**
     * The update DTO gets the identical sixteen-field set used for the create and info DTOs,
     * courseId included.
     */
    @Override
    public CourseUpdateDto courseToCourseUpdateDto(Course course) {
        if ( course == null ) {
            return null;
        }

        CourseUpdateDto courseUpdateDto = new CourseUpdateDto();

        courseUpdateDto.setCourseId( course.getCourseId() );
        courseUpdateDto.setInformation( course.getInformation() );
        courseUpdateDto.setTrainingCodeId( course.getTrainingCodeId() );
        courseUpdateDto.setObjectId( course.getObjectId() );
        courseUpdateDto.setDepartmentId( course.getDepartmentId() );
        courseUpdateDto.setSkillPercent( course.getSkillPercent() );
        courseUpdateDto.setAttitudePercent( course.getAttitudePercent() );
        courseUpdateDto.setRequestDepartment( course.getRequestDepartment() );
        courseUpdateDto.setNotGoodFrom( course.getNotGoodFrom() );
        courseUpdateDto.setNotGoodTo( course.getNotGoodTo() );
        courseUpdateDto.setOkFrom( course.getOkFrom() );
        courseUpdateDto.setOkTo( course.getOkTo() );
        courseUpdateDto.setGoodFrom( course.getGoodFrom() );
        courseUpdateDto.setGoodTo( course.getGoodTo() );
        courseUpdateDto.setTrainingCodeVersion( course.getTrainingCodeVersion() );
        courseUpdateDto.setIsRatingAttitude( course.getIsRatingAttitude() );

        return courseUpdateDto;
    }

    /**
     * Returns a new Course rather than changing an existing one. Fields outside the sixteen
     * (created, createdBy, updated, updatedBy, requestDate, startDate and endDate) are at Course's
     * initial values in the result. Values held by a previously stored course are not carried over
     * by this method.
     */
    @Override
    public Course courseUpdateDtoToCourse(CourseUpdateDto courseUpdateDto) {
        if ( courseUpdateDto == null ) {
            return null;
        }

        Course course = new Course();

        course.setCourseId( courseUpdateDto.getCourseId() );
        course.setInformation( courseUpdateDto.getInformation() );
        course.setTrainingCodeId( courseUpdateDto.getTrainingCodeId() );
        course.setTrainingCodeVersion( courseUpdateDto.getTrainingCodeVersion() );
        course.setObjectId( courseUpdateDto.getObjectId() );
        course.setDepartmentId( courseUpdateDto.getDepartmentId() );
        course.setRequestDepartment( courseUpdateDto.getRequestDepartment() );
        course.setSkillPercent( courseUpdateDto.getSkillPercent() );
        course.setAttitudePercent( courseUpdateDto.getAttitudePercent() );
        course.setNotGoodFrom( courseUpdateDto.getNotGoodFrom() );
        course.setNotGoodTo( courseUpdateDto.getNotGoodTo() );
        course.setOkFrom( courseUpdateDto.getOkFrom() );
        course.setOkTo( courseUpdateDto.getOkTo() );
        course.setGoodFrom( courseUpdateDto.getGoodFrom() );
        course.setGoodTo( courseUpdateDto.getGoodTo() );
        course.setIsRatingAttitude( courseUpdateDto.getIsRatingAttitude() );

        return course;
    }

    /**
     * Converts between the two DTOs without going through the entity. This pair is the only path
     * here that carries dateStart, dateEnd, dateRequest and listStaff, twenty fields in all.
     */
    @Override
    public CourseDetailDto courseInfoDtoToCourseDetailDto(CourseInfoDto courseInfoDto) {
        if ( courseInfoDto == null ) {
            return null;
        }

        CourseDetailDto courseDetailDto = new CourseDetailDto();

        courseDetailDto.setCourseId( courseInfoDto.getCourseId() );
        courseDetailDto.setInformation( courseInfoDto.getInformation() );
        courseDetailDto.setTrainingCodeId( courseInfoDto.getTrainingCodeId() );
        courseDetailDto.setObjectId( courseInfoDto.getObjectId() );
        courseDetailDto.setDepartmentId( courseInfoDto.getDepartmentId() );
        courseDetailDto.setSkillPercent( courseInfoDto.getSkillPercent() );
        courseDetailDto.setAttitudePercent( courseInfoDto.getAttitudePercent() );
        courseDetailDto.setDateStart( courseInfoDto.getDateStart() );
        courseDetailDto.setDateEnd( courseInfoDto.getDateEnd() );
        courseDetailDto.setDateRequest( courseInfoDto.getDateRequest() );
        courseDetailDto.setRequestDepartment( courseInfoDto.getRequestDepartment() );
        // The staff list is copied into a new ArrayList rather than shared. Adding a name to the
        // info DTO's list afterwards leaves the detail DTO's list unchanged; if it started with
        // two entries, it still has two. A null list skips the setter, so the target keeps its
        // initial listStaff.
        List<String> list = courseInfoDto.getListStaff();
        if ( list != null ) {
            courseDetailDto.setListStaff( new ArrayList<String>( list ) );
        }
        courseDetailDto.setNotGoodFrom( courseInfoDto.getNotGoodFrom() );
        courseDetailDto.setNotGoodTo( courseInfoDto.getNotGoodTo() );
        courseDetailDto.setOkFrom( courseInfoDto.getOkFrom() );
        courseDetailDto.setOkTo( courseInfoDto.getOkTo() );
        courseDetailDto.setGoodFrom( courseInfoDto.getGoodFrom() );
        courseDetailDto.setGoodTo( courseInfoDto.getGoodTo() );
        courseDetailDto.setTrainingCodeVersion( courseInfoDto.getTrainingCodeVersion() );
        courseDetailDto.setIsRatingAttitude( courseInfoDto.getIsRatingAttitude() );

        return courseDetailDto;
    }

    /**
     * Reverse of courseInfoDtoToCourseDetailDto over the same twenty fields. Converting info to
     * detail and back yields the same getter values, except that the staff list is a separate
     * copy.
     */
    @Override
    public CourseInfoDto courseDetailDtoToCourseInfoDto(CourseDetailDto courseDetailDto) {
        if ( courseDetailDto == null ) {
            return null;
        }

        CourseInfoDto courseInfoDto = new CourseInfoDto();

        courseInfoDto.setCourseId( courseDetailDto.getCourseId() );
        courseInfoDto.setInformation( courseDetailDto.getInformation() );
        courseInfoDto.setTrainingCodeId( courseDetailDto.getTrainingCodeId() );
        courseInfoDto.setObjectId( courseDetailDto.getObjectId() );
        courseInfoDto.setDepartmentId( courseDetailDto.getDepartmentId() );
        courseInfoDto.setSkillPercent( courseDetailDto.getSkillPercent() );
        courseInfoDto.setAttitudePercent( courseDetailDto.getAttitudePercent() );
        courseInfoDto.setDateStart( courseDetailDto.getDateStart() );
        courseInfoDto.setDateEnd( courseDetailDto.getDateEnd() );
        courseInfoDto.setDateRequest( courseDetailDto.getDateRequest() );
        courseInfoDto.setRequestDepartment( courseDetailDto.getRequestDepartment() );
        // As in the forward direction, the new info DTO receives its own list, and a null source
        // list leaves the target's listStaff untouched.
        List<String> list = courseDetailDto.getListStaff();
        if ( list != null ) {
            courseInfoDto.setListStaff( new ArrayList<String>( list ) );
        }
        courseInfoDto.setNotGoodFrom( courseDetailDto.getNotGoodFrom() );
        courseInfoDto.setNotGoodTo( courseDetailDto.getNotGoodTo() );
        courseInfoDto.setOkFrom( courseDetailDto.getOkFrom() );
        courseInfoDto.setOkTo( courseDetailDto.getOkTo() );
        courseInfoDto.setGoodFrom( courseDetailDto.getGoodFrom() );
        courseInfoDto.setGoodTo( courseDetailDto.getGoodTo() );
        courseInfoDto.setTrainingCodeVersion( courseDetailDto.getTrainingCodeVersion() );
        courseInfoDto.setIsRatingAttitude( courseDetailDto.getIsRatingAttitude() );

        return courseInfoDto;
    }
}
