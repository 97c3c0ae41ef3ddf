/*
 * Exposes REST endpoints under /training/training-code that create, update, upgrade, read, list
 * and delete training codes, each keyed by a training code id plus an integer version. Most
 * handlers first get the caller's role list from CheckRoleService, using the name in Spring
 * Security's current authentication. Writes require role 2 and reads accept role 1 or 2; a failed
 * gate returns the INVALID_PERMISSION code with FORBIDDEN. Passing calls run existence checks and
 * validation before delegating to TrainingCodeService, so a write reaches the service only after
 * its checks come back clean. CourseService is consulted only to flag a fetched version that
 * courses already use.
 */
package com.obsania.training.management.controller;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.obsania.common.dto.IdVersionDto;
import com.obsania.common.dto.KeyDto;
import com.obsania.common.enums.AuthenticationEnum;
import com.obsania.common.enums.TrainingCodeEnum;
import com.obsania.common.exceptions.SviException;
import com.obsania.common.models.ApiResponse;
import com.obsania.common.service.CheckRoleService;
import com.obsania.common.utils.Contants;
import com.obsania.training.management.dto.TrainingCodeDto;
import com.obsania.training.management.dto.TrainingCodeMaxVersionDto;
import com.obsania.training.management.service.CourseService;
import com.obsania.training.management.service.TrainingCodeService;

import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Holds no state besides the three injected services, so handlers share nothing between requests
 * except what those services keep.
 */
@RestController
@RequestMapping("/training/training-code")
public class TrainingCodeController {
  /**
   * Every handler calls this service for its data, its existence checks and its validation.
   */
  @Autowired private TrainingCodeService trainingCodeService;

  /**
   * Maps the authenticated user name to a list of integer role ids; handlers test that list with
   * contains(1) or contains(2).
   */
  @Autowired CheckRoleService checkRoleService;

  /**
   * Used only by the role-gated single-version lookup, to report whether courses already reference
   * that id and version.
   */
  @Autowired CourseService courseService;

  @ApiOperation(value = "Get list version base on training_code_id")
  @GetMapping(value = {"/version/{trainingCodeId}"})
  public ApiResponse<List<Integer>> getVersionByTrainingCodeId(
      @PathVariable(name = "trainingCodeId") String trainingCodeId) throws SviException {
    // No role lookup happens here: any caller reaching this endpoint gets the version numbers the
    // service lists for the id.
    return new ApiResponse<>(
        trainingCodeService.getVersionByTrainingCodeId(trainingCodeId), HttpStatus.OK);
  }

  /** save trainingCode when create new */
  @ApiOperation(value = "Save Training Code")
  @PostMapping
  public ApiResponse<Object> addTrainingCode(
      HttpServletRequest request, @RequestBody TrainingCodeDto trainingCodeDto)
      throws SviException {
    // Reads the user name from the security context; if no authentication is present,
    // getAuthentication() returns null and this line throws before any role check runs.
    List<Integer> roles =
        checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
    // Only role 2 may create; any other role list falls through to the FORBIDDEN reply at the end.
    if (roles.contains(2)) {
      // Check TrainingId is existed ?
      boolean isTrainingCodeExisted =
          trainingCodeService.isTrainingCodeExisted(
              trainingCodeDto.getTrainingCodeId(), trainingCodeDto.getVersion());
      // A create must target an id and version pair that does not exist yet. A resubmission of the
      // same pair gets TRAINING_CODE_ID_EXISTED, and validation is never reached.
      if (isTrainingCodeExisted) {
        return new ApiResponse<>(
            TrainingCodeEnum.TRAINING_CODE_ID_EXISTED.getCode(), HttpStatus.BAD_REQUEST);
      }

      List<String> codes = trainingCodeService.validateTrainingCode(trainingCodeDto);
      // The validator returns a list of error codes. Null and empty both mean valid, and any
      // non-empty list is returned unchanged as the BAD_REQUEST body.
      if (codes != null && !codes.isEmpty()) {
        return new ApiResponse<>(codes, HttpStatus.BAD_REQUEST);
      }
      // The servlet request is passed to the service together with the DTO.
      return new ApiResponse<>(
          trainingCodeService.saveTrainingCode(trainingCodeDto, request), HttpStatus.OK);
    }
    return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
  }

  /** update trainingCode */
  @ApiOperation(value = "Update Training Code")
  @PutMapping
  public ApiResponse<Object> updateTrainingCode(
      HttpServletRequest request, @RequestBody TrainingCodeDto trainingCodeDto)
      throws SviException {
    List<Integer> roles =
        checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
    // Update is the mirror of create: the pair must already exist, otherwise
    // TRAINING_CODE_NOT_EXIST is returned with BAD_REQUEST and validation is skipped.
    if (roles.contains(2)) {
      boolean isTrainingCodeExisted =
          trainingCodeService.isTrainingCodeExisted(
              trainingCodeDto.getTrainingCodeId(), trainingCodeDto.getVersion());
      if (isTrainingCodeExisted) {
        // Uses the same full validator as create, with the same null-or-empty rule.
        List<String> codes = trainingCodeService.validateTrainingCode(trainingCodeDto);
        if (codes != null && !codes.isEmpty()) {
          return new ApiResponse<>(codes, HttpStatus.BAD_REQUEST);
        }
        return new ApiResponse<>(
            trainingCodeService.updateTrainingCode(trainingCodeDto, request), HttpStatus.OK);
      }
      return new ApiResponse<>(
          TrainingCodeEnum.TRAINING_CODE_NOT_EXIST.getCode(), HttpStatus.BAD_REQUEST);
    }
    return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
  }

  /** upgrade TrainingCodeVersion */
  @ApiOperation(value = "Upgrade version of Training Code")
  @PostMapping(value = "/upgrade-version")
  public ApiResponse<Object> upgradeTrainingCodeVersion(
      HttpServletRequest request, @RequestBody TrainingCodeDto trainingCodeDto)
      throws SviException {
    List<Integer> roles =
        checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
    // Reused for two lookups below: first for the target version, then for its predecessor.
    boolean isTrainingCodeExisted = false;
    if (roles.contains(2)) {
      // Check TrainingId is existed ?
      isTrainingCodeExisted =
          trainingCodeService.isTrainingCodeExisted(
              trainingCodeDto.getTrainingCodeId(), trainingCodeDto.getVersion());
      // The target version must be new, so upgrading to a version that already exists is refused
      // the same way as a duplicate create.
      if (isTrainingCodeExisted) {
        return new ApiResponse<>(
            TrainingCodeEnum.TRAINING_CODE_ID_EXISTED.getCode(), HttpStatus.BAD_REQUEST);
      }

      // Check that the previous version exists, so it can be upgraded
      isTrainingCodeExisted =
          trainingCodeService.isTrainingCodeExisted(
              trainingCodeDto.getTrainingCodeId(), trainingCodeDto.getVersion() - 1);
      // For example, a body with version 3 passes only if version 3 is absent and version 2 is
      // present; a body with version 1 looks up version 0.
      if (isTrainingCodeExisted) {

        // Upgrade checks only stages and documents through validateStageAndDocument, not the full
        // validateTrainingCode that create and update use.
        List<String> codes = trainingCodeService.validateStageAndDocument(trainingCodeDto);
        if (codes != null && !codes.isEmpty()) {
          return new ApiResponse<>(codes, HttpStatus.BAD_REQUEST);
        }

        return new ApiResponse<>(
            trainingCodeService.upgradeTrainingCodeVersion(trainingCodeDto, request),
            HttpStatus.OK);
      }
      // Reached when the predecessor version is missing, so this endpoint cannot leave a gap in
      // the version numbers.
      return new ApiResponse<>(
          TrainingCodeEnum.TRAINING_CODE_VERSION_UPGRADE_NOT_EXIST.getCode(),
          HttpStatus.BAD_REQUEST);
    }
    return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
  }

  /** find by trainingCodeId and version */
  @ApiOperation(value = "Get training code by TrainingCodeId")
  @GetMapping(value = {"/{trainingCodeId},{version}"})
  public ApiResponse<Object> getTrainingCodeByTrainingCodeId(
      @PathVariable(name = "trainingCodeId") String trainingCodeId,
      @PathVariable(name = "version") String version)
      throws SviException {

    List<Integer> roles =
        checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
    // Reads are open to role 1 or role 2.
    if (roles.contains(1)
        || roles.contains(2)) {
      // isNumeric accepts digit characters only, so a version such as -1 or 2.0 skips the lookup
      // and gets TRAINING_CODE_NOT_EXIST.
      if (StringUtils.isNumeric(version)) {
        TrainingCodeDto trainingCodeDto =
            trainingCodeService.findByTrainingCodeId(trainingCodeId, Integer.parseInt(version));

        // A missing pair is reported with NO_CONTENT rather than a 4xx status.
        if (Objects.isNull(trainingCodeDto)) {
          return new ApiResponse<>(
              TrainingCodeEnum.TRAINING_CODE_NOT_EXIST.getCode(), HttpStatus.NO_CONTENT);
        }

        // The empty string means no warning. It becomes TRAINING_CODE_HAS_GENERATED_DATA when a
        // course uses this exact id and version, and the DTO is still returned with OK in both
        // cases.
        String error = "";

        // Checks usage with the id and version taken from the loaded DTO, not with the raw path
        // strings.
        boolean isUsing =
            courseService.isTrainingCodeUsingInCourse(
                trainingCodeDto.getTrainingCodeId(), trainingCodeDto.getVersion());
        if (isUsing) {
          error = TrainingCodeEnum.TRAINING_CODE_HAS_GENERATED_DATA.getCode();
        }
        return new ApiResponse<>(trainingCodeDto, error, HttpStatus.OK);
      }
      return new ApiResponse<>(
          TrainingCodeEnum.TRAINING_CODE_NOT_EXIST.getCode(), HttpStatus.NO_CONTENT);
    }
    return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
  }

  /** find by trainingCodeId and version to Upgrade version */
  @ApiOperation(value = "Get training code by TrainingCodeId to Upgrade")
  @GetMapping(value = {"/upgrade/{trainingCodeId},{version}"})
  public ApiResponse<Object> findByTrainingCodeIdToUpgrade(
      @PathVariable(name = "trainingCodeId") String trainingCodeId,
      @PathVariable(name = "version") String version)
      throws SviException {

    List<Integer> roles =
        checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
    if (roles.contains(1)
        || roles.contains(2)) {
      if (StringUtils.isNumeric(version)) {
        // Uses the same gate and digit-only parsing as the plain lookup, but fetches through
        // findByTrainingCodeIdToUpgrade and adds no course-usage warning.
        TrainingCodeDto trainingCodeDto =
            trainingCodeService.findByTrainingCodeIdToUpgrade(
                trainingCodeId, Integer.parseInt(version));
        if (Objects.isNull(trainingCodeDto)) {
          return new ApiResponse<>(
              TrainingCodeEnum.TRAINING_CODE_NOT_EXIST.getCode(), HttpStatus.NO_CONTENT);
        }
        return new ApiResponse<>(trainingCodeDto, HttpStatus.OK);
      }
      return new ApiResponse<>(
          TrainingCodeEnum.TRAINING_CODE_NOT_EXIST.getCode(), HttpStatus.NO_CONTENT);
    }
    return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
  }

  @ApiOperation(value = "Get training code by departmentId")
  @GetMapping(value = {"/client/{departmentId}"})
  public List<TrainingCodeDto> getTrainingCodeByDepartmentId(
      @PathVariable(name = "departmentId") String departmentId) throws SviException {

    // No role check here, and the service's list is returned bare, without an ApiResponse wrapper.
    return trainingCodeService.findByDepartmentId(departmentId);
  }

  @ApiOperation(value = "Validate Stage is using in Training Code")
  @GetMapping(value = {"/stage/{stageId}"})
  public boolean isStageUsingInTrainingCode(@PathVariable(name = "stageId") String stageId)
      throws SviException {
    // Returns a bare boolean from the service, with no role check and no wrapper.
    return trainingCodeService.isStageUsingInTrainingCode(stageId);
  }

  @ApiOperation(value = "Delete TrainingCode by key TrainingCodeId and Version")
  @DeleteMapping(value = "/{trainingCodeId},{version}")
  public ApiResponse<Object> deleteTrainingCodeById(HttpServletRequest request,
      @PathVariable(name = "trainingCodeId") String trainingCodeId,
      @PathVariable(name = "version") String version) throws SviException {
    List<Integer> roles =
        checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
    // Deletion requires role 2, like the other writes.
    if (roles.contains(2)) {
      // A non-numeric version falls to the NO_CONTENT reply below, with the same code as a missing
      // pair.
      if (StringUtils.isNumeric(version)) {
        boolean isTrainingCodeExisted =
            trainingCodeService.isTrainingCodeExisted(trainingCodeId, Integer.parseInt(version));
        if (isTrainingCodeExisted) {
          // The service returns a Long. A value equal to Contants.TRAINING_CODE_IS_USING becomes a
          // BAD_REQUEST with TRAINING_CODE_IS_USING; any other value is returned as the OK body.
          Long number =
              trainingCodeService.deleteTrainingCodeByTrainingCodeIdAndVersion(trainingCodeId,
                  Integer.parseInt(version), request);
          if (Contants.TRAINING_CODE_IS_USING == number) {
            return new ApiResponse<>(
                TrainingCodeEnum.TRAINING_CODE_IS_USING.getCode(), HttpStatus.BAD_REQUEST);
          }

          return new ApiResponse<>(number, HttpStatus.OK);
        }
        return new ApiResponse<>(
            TrainingCodeEnum.TRAINING_CODE_NOT_EXIST.getCode(), HttpStatus.NO_CONTENT);
      }
      return new ApiResponse<>(
          TrainingCodeEnum.TRAINING_CODE_NOT_EXIST.getCode(), HttpStatus.NO_CONTENT);
    }
    return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
  }

  // multiple delete
  @ApiOperation(value = "Delete multiple Training code by key TrainingCodeId and Version")
  @PostMapping(value = {"/multiple-delete"})
  public ApiResponse<Object> deleteMultipleTrainingCodeById(HttpServletRequest request,
      @RequestBody KeyDto keyDto) throws SviException {
    List<Integer> roles =
        checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
    if (roles.contains(2)) {
      // Validation runs over the whole KeyDto first and returns the id and version pairs that
      // fail. If any pair fails, nothing is deleted and those pairs become the BAD_REQUEST body.
      List<IdVersionDto> listIdVersionInvalid =
          trainingCodeService.validateDeleteMultipleTrainingCode(keyDto);
      if (listIdVersionInvalid != null && !listIdVersionInvalid.isEmpty()) {
        return new ApiResponse<>(listIdVersionInvalid, HttpStatus.BAD_REQUEST);
      }

      return new ApiResponse<>(
          trainingCodeService.deleteMultipleTrainingCodes(keyDto, request), HttpStatus.OK);
    }
    return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
  }



  @ApiOperation(value = "Get filter TrainingCode")
  @GetMapping(value = {"/all_trainingcodes"})
  public ApiResponse<Object> getTrainingCodes(@RequestParam(value = "filter") String filter,
      @RequestParam(value = "page", required = false, defaultValue = "0") int page,
      @RequestParam(value = "size", required = false, defaultValue = "10") int size,
      @RequestParam(value = "sortBy", required = false, defaultValue = "updated") String sortBy,
      @RequestParam(value = "sortOrder", required = false, defaultValue = "DESC") String sortOrder,
      HttpServletRequest request)
      throws JsonParseException, JsonMappingException, SviException, IOException {
    // filter is required. page defaults to 0, size to 10, sortBy to updated and sortOrder to DESC,
    // and all of them pass to the service unchanged. The declared Jackson and IO exceptions can
    // come only from the service call, because the role lookup throws no checked IOException
    // elsewhere in this class.
    List<Integer> roles =
        checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
    if (roles.contains(1)
        || roles.contains(2)) {
      return new ApiResponse<>(
          trainingCodeService.getTrainingCodes(filter, page, size, sortBy, sortOrder),
          HttpStatus.OK);
    }
    return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
  }

  // get list trainingcode with latest version
  @ApiOperation(value = "Get list TrainingCode with latest version")
  @GetMapping(value = {"/list-latest"})
  public ApiResponse<List<TrainingCodeMaxVersionDto>> getTrainingCodesWithLatestVersion() {
    // Unlike the by-object variant below, this list is returned without any role check.
    return new ApiResponse<>(trainingCodeService.getListMaxVersion(), HttpStatus.OK);
  }

  // get list trainingcode with latest version by object id
  @ApiOperation(value = "Get list TrainingCode with latest version by object id")
  @GetMapping(value = {"/list-latest-by-object"})
  public ApiResponse<Object> getTrainingCodesWithLatestVersionByObjectId(@RequestParam(value = "objectId") String objectId) {
    List<Integer> roles =
        checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
    if (roles.contains(1)
        || roles.contains(2)) {
      // Role 1 or 2 may read the max-version list that the service builds for the given objectId.
      return new ApiResponse<>(trainingCodeService.getListMaxVersionByObjectId(objectId), HttpStatus.OK);
    }
    return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
  }

  /** find by trainingCodeId and version */
  @ApiOperation(value = "Get training code by TrainingCodeId")
  @GetMapping(value = {"/no-author/{trainingCodeId},{version}"})
  public ApiResponse<Object> getTrainingCodeByTrainingCodeIdWithoutAuthor(
      @PathVariable(name = "trainingCodeId") String trainingCodeId,
      @PathVariable(name = "version") String version)
      throws SviException {
      // Performs the same lookup as the role-gated single-version endpoint, but without a role
      // check or a course-usage lookup, so a found DTO always comes with an empty error string.
      if (StringUtils.isNumeric(version)) {
        TrainingCodeDto trainingCodeDto =
            trainingCodeService.findByTrainingCodeId(trainingCodeId, Integer.parseInt(version));

        if (Objects.isNull(trainingCodeDto)) {
          return new ApiResponse<>(
              TrainingCodeEnum.TRAINING_CODE_NOT_EXIST.getCode(), HttpStatus.NO_CONTENT);
        }
        return new ApiResponse<>(trainingCodeDto, "", HttpStatus.OK);
      }
      return new ApiResponse<>(
          TrainingCodeEnum.TRAINING_CODE_NOT_EXIST.getCode(), HttpStatus.NO_CONTENT);
  }

}
