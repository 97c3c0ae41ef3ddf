package com.obsania.training.management.service;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.obsania.common.dto.IdVersionDto;
import com.obsania.common.dto.KeyDto;
import com.obsania.common.dto.PageDto;
import com.obsania.common.exceptions.SviException;
import com.obsania.training.management.dto.TrainingCodeDto;
import com.obsania.training.management.dto.TrainingCodeMaxVersionDto;
import com.obsania.training.management.model.TrainingCode;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * @description This is Training Code Service
 */
public interface TrainingCodeService {
    /**
     * @description get all versions of a trainingCode
     * @param trainingCodeId
     * @return List<Integer>
     * @exception SviException handle error status code
     */
    List<Integer> getVersionByTrainingCodeId(String trainingCodeId) throws SviException;

    /**
     * @description Save a training code
     * @param trainingCodeDto is a new training code.
     * @return trainingcode
     * @exception SviException handle error status code
     */
    TrainingCode saveTrainingCode(TrainingCodeDto trainingCodeDto, HttpServletRequest request) throws SviException;

    /**
     * @description Update a training code
     * @param trainingCodeDto
     * @return TrainingCode
     * @exception SviException handle error status code
     */
    TrainingCode updateTrainingCode(TrainingCodeDto trainingCodeDto, HttpServletRequest request) throws SviException;

    /**
     * @description upgrade version of a training code
     * @param trainingCodeDto
     * @return trainingcode
     * @exception SviException handle error status code
     */
    TrainingCode upgradeTrainingCodeVersion(TrainingCodeDto trainingCodeDto, HttpServletRequest request) throws SviException;

    /**
     * @description find a training code by trainingCodeId and version
     * @param trainingCodeId
     * @param version
     * @return trainingCodeDto
     * @exception SviException handle error status code
     */
    TrainingCodeDto findByTrainingCodeId(String trainingCodeId, int version) throws
        SviException;

    /**
     * @description find a training code by trainingCodeId and version for upgrading
     * @param trainingCodeId
     * @param version
     * @return trainingCodeDto
     * @exception SviException handle error status code
     */
    TrainingCodeDto findByTrainingCodeIdToUpgrade(String trainingCodeId, int version) throws
        SviException;

    /**
     * @description get list of training code by department
     * @param departmentId
     * @return List<TrainingCodeDto>
     * @exception SviException handle error status code
     */
    List<TrainingCodeDto> findByDepartmentId(String departmentId) throws SviException;

    /**
     * @description check if training code is existed
     * @param trainingCodeId
     * @param version
     * @return boolean
     * @exception SviException handle error status code
     */
    boolean isTrainingCodeExisted(String trainingCodeId, int version) throws
        SviException;

    /**
     * @description check whether a stage is used in a training code
     * @param stageId
     * @return boolean
     */
    boolean isStageUsingInTrainingCode(String stageId) throws
        SviException;

    /**
     * @description This function is for validating training code, most main tables related.
     * @param trainingCodeDto
     * @return List<String>
     */
    List<String> validateTrainingCode(TrainingCodeDto trainingCodeDto) throws
        SviException;

    /**
     * @description This function is for validating all stage, document when saving training code.
     * @param trainingCodeDto
     * @return List<String>
     */
    List<String> validateStageAndDocument(TrainingCodeDto trainingCodeDto) throws
        SviException;

    /**
     * @description This function is for validating multiple training code when deleting.
     * @param keyDto.
     * @return List<IdVersionDto>
     */
    List<IdVersionDto> validateDeleteMultipleTrainingCode(KeyDto keyDto) throws SviException;

    /**
     * @description delete one training code from db
     * @param trainingCodeId
     * @param version
     * @exception SviException handle error status code
     */
    Long deleteTrainingCodeByTrainingCodeIdAndVersion(String trainingCodeId, int version, HttpServletRequest request)
        throws SviException;

    /**
     * @description delete list of training code from db
     * @param keyDto
     * @exception SviException handle error status code
     */
    Long deleteMultipleTrainingCodes(KeyDto keyDto, HttpServletRequest request)
        throws SviException;

    /**
     * @description Filter training code by keyword
     * @param keyword
     * @param pageNumber : page number in this page request
     * @param pageSize : size of this page request
     * @param sortField : the property of an object to sort
     * @param sortDirection : "desc" or "asc"
     * @exception SviException handle error status code
     */
    PageDto<TrainingCodeDto> getTrainingCodes(String keyword, int pageNumber, int pageSize, String sortField, String sortDirection) throws
        SviException, JsonParseException, JsonMappingException, IOException;

    /**
     * @description get list max version of each training code
     * @return List<TrainingCodeMaxVersionDto>
     */
    List<TrainingCodeMaxVersionDto> getListMaxVersion();

    /**
     * @description get list max version of each training code by objectId
     * @return List<TrainingCodeMaxVersionDto>
     */
    List<TrainingCodeMaxVersionDto> getListMaxVersionByObjectId(String objectId);
}
