/*
 * Declares conversions for the CoursePhase entity. It maps the entity to and from its plain,
 * create-course and info DTOs. It also maps the create-course and info DTOs directly into the
 * plain DTO, and converts between the info and detail DTOs. Because componentModel is "spring",
 * MapStruct provides the implementation as an injectable Spring bean. Each method copies the
 * properties whose names match on both types.
 */
package com.obsania.training.management.mapper;

import com.obsania.training.management.dto.CoursePhaseCreateCourseDto;
import com.obsania.training.management.dto.CoursePhaseDetailDto;
import com.obsania.training.management.dto.CoursePhaseDto;
import com.obsania.training.management.dto.CoursePhaseInfoDto;
import com.obsania.training.management.model.CoursePhase;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface CoursePhaseMapper {
    
    CoursePhase coursePhaseDtoToCoursePhase(CoursePhaseDto coursePhaseDto);
    CoursePhaseDto coursePhaseToCoursePhaseDto(CoursePhase coursePhase);
    
    CoursePhaseCreateCourseDto coursePhaseToCoursePhaseCreateCourseDto(CoursePhase coursePhase);
    
    CoursePhase coursePhaseCreateCourseDtoToCoursePhase(CoursePhaseCreateCourseDto coursePhaseCreateCourseDto);

    CoursePhaseDto coursePhaseCreateCourseDtoToCoursePhaseDto(CoursePhaseCreateCourseDto coursePhaseCreateCourseDto);
    
    CoursePhaseInfoDto coursePhaseToCoursePhaseInfoDto(CoursePhase coursePhase);
    
    CoursePhase coursePhaseInfoDtoToCoursePhase(CoursePhaseInfoDto coursePhaseInfoDto);

    CoursePhaseDto coursePhaseInfoDtoToCoursePhaseDto(CoursePhaseInfoDto coursePhaseInfoDto);
    
    CoursePhaseDetailDto coursePhaseInfoDtoToCoursePhaseDetailDto(CoursePhaseInfoDto coursePhaseInfoDto);
    
    CoursePhaseInfoDto coursePhaseDetailDtoToCoursePhaseInfoDto(CoursePhaseDetailDto coursePhaseDetailDto);
}
