/*
 * Declares a Spring Cloud OpenFeign client that reads stages, objects, documents, departments,
 * phases and rating items over HTTP GET from the service registered as data-management. Spring
 * builds the implementation at runtime: each method maps to one path under /data-ingestion, path
 * variables come from the method arguments, and the JSON response body is decoded into the return
 * type. The interface keeps no state, so calls are independent and may come in any order. Every
 * call takes its timeouts from DataIngestionFeignConfiguration.
 */
package com.obsania.data.ingestion.interfaces;

import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;

import com.obsania.data.ingestion.config.DataIngestionFeignConfiguration;
import com.obsania.data.ingestion.dto.DepartmentDto;
import com.obsania.data.ingestion.dto.DocumentDto;
import com.obsania.data.ingestion.dto.ObjectDto;
import com.obsania.data.ingestion.dto.PhaseDto;
import com.obsania.data.ingestion.dto.RatingItemActiveDto;
import com.obsania.data.ingestion.dto.RatingItemAttitudeDto;
import com.obsania.data.ingestion.dto.StageDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

@FeignClient(value = "data-management", configuration = DataIngestionFeignConfiguration.class)
public interface DataIngestionClient {

    /**
     * The stageId argument becomes the last path segment, so stage S1 is requested from
     * /data-ingestion/stage/client/S1.
     */
    @GetMapping(value = "/data-ingestion/stage/client/{stageId}", produces = APPLICATION_JSON_VALUE)
    StageDto getClientStageById(
            @PathVariable(value = "stageId") String stageId
    );

    /**
     * Returns every stage the service reports for the department, decoded from a JSON array.
     */
    @GetMapping(value = "/data-ingestion/stage/department/{departmentId}", produces = APPLICATION_JSON_VALUE)
    List<StageDto> findStageByDepartmentId(
            @PathVariable(value = "departmentId") String departmentId
    );

    /**
     * Takes no argument; the literal stage-active segment sits where getClientStageById puts its
     * id.
     */
    @GetMapping(value = "/data-ingestion/stage/client/stage-active", produces = APPLICATION_JSON_VALUE)
    List<StageDto> getClientAllStagesActive();

    @GetMapping(value = "/data-ingestion/object/client/{objectId}", produces = APPLICATION_JSON_VALUE)
    ObjectDto getClientObjectById(@PathVariable(value = "objectId") String objectId);

    @GetMapping(value = "/data-ingestion/document/client/all-documents", produces = APPLICATION_JSON_VALUE)
    List<DocumentDto> getClientAllDocuments();

    /**
     * Both key parts go into one path segment joined by a comma, so document D7 at version 3 is
     * requested as D7,3.
     */
    @GetMapping(value = "/data-ingestion/document/client/{documentId},{version}", produces = APPLICATION_JSON_VALUE)
    DocumentDto getClientDocumentByKey(
            @PathVariable(value = "documentId") String documentId,
            @PathVariable(value = "version") int version
    );

    /**
     * Takes only the document id, with no version, and uses the separate latest-document path.
     */
    @GetMapping(value = "/data-ingestion/document/latest-document/{documentId}", produces = APPLICATION_JSON_VALUE)
    DocumentDto getClientDocumentByDocumentId(
            @PathVariable(value = "documentId") String documentId
    );

    @GetMapping(value = "/data-ingestion/department/client/{departmentId}", consumes = APPLICATION_JSON_VALUE)
    DepartmentDto getClientDepartmentById(@PathVariable(value = "departmentId") String departmentId);

    @GetMapping(value = "/data-ingestion/phase/client/{phaseId}", produces = APPLICATION_JSON_VALUE)
    PhaseDto getPhaseForClient(@PathVariable(value = "phaseId") String phaseId);

    /**
     * Returns bare strings, not DTOs, one per list entry.
     */
    @GetMapping(value = "/data-ingestion/phase/client/get-all", produces = APPLICATION_JSON_VALUE)
    List<String> getAllPhasesForClient();

    @GetMapping(value = "/data-ingestion/object/client/get-all", produces = APPLICATION_JSON_VALUE)
    List<String> getAllObjectsForClient();

    /**
     * Returns work-type entries; the attitude counterpart below takes the same object id but
     * decodes into RatingItemAttitudeDto.
     */
    @GetMapping(value = "/data-ingestion/rating-item/client/object/active-work/{objectId}", produces = APPLICATION_JSON_VALUE)
    List<RatingItemActiveDto> getActiveRatingItemsWorkByObject(@PathVariable(value = "objectId") String objectId);

    @GetMapping(value = "/data-ingestion/rating-item/client/get-info/{ratingItemId}", produces = APPLICATION_JSON_VALUE)
    RatingItemActiveDto getRatingItemInfoForClient(@PathVariable(value = "ratingItemId")String ratingItemId);

    @GetMapping("/data-ingestion/rating-item/client/object/active-attitude/{objectId}")
    List<RatingItemAttitudeDto> getActiveRatingItemsAttitudeByObject(@PathVariable(value = "objectId") String objectId);

    @GetMapping("/data-ingestion/rating-item/client/get-info-attitude/{ratingItemId}")
    RatingItemAttitudeDto getRatingItemAttitudeInfoForClient(@PathVariable(value = "ratingItemId") String ratingItemId);

    /**
     * Decodes into the same type as getRatingItemInfoForClient but is fetched from the group-name
     * path.
     */
    @GetMapping(value = "/data-ingestion/rating-item/client/group-name/{ratingItemId}", produces = APPLICATION_JSON_VALUE)
    RatingItemActiveDto getRatingItemInfoWithGroupNameForClient(@PathVariable(value = "ratingItemId")String ratingItemId);

}
