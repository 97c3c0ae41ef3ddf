/*
 * Manages training codes, each keyed by an id plus an integer version, together with their link
 * rows to stages (practice) and to documents (theory), where each document link also carries the
 * document's version. Create, upgrade, update and delete go through three Spring Data
 * repositories, and changes are recorded through the log client. Stage, document, object and
 * department details come from the data-ingestion client. The paged list and the latest-version
 * queries run SQL through JdbcTemplate instead. An update relies on private compare helpers that
 * both detect a change in a link list and delete the old link rows, so the new rows written
 * afterwards replace them.
 */
package com.obsania.training.management.service.impl;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obsania.common.dto.IdVersionDto;
import com.obsania.common.dto.KeyDto;
import com.obsania.common.dto.PageDto;
import com.obsania.common.enums.DepartmentEnum;
import com.obsania.common.enums.DocumentEnum;
import com.obsania.common.enums.LogEnum;
import com.obsania.common.enums.ObjectEnum;
import com.obsania.common.enums.StageEnum;
import com.obsania.common.enums.TrainingCodeEnum;
import com.obsania.common.enums.UserEnum;
import com.obsania.common.exceptions.SviException;
import com.obsania.common.utils.Contants;
import com.obsania.common.utils.Utils;
import com.obsania.data.ingestion.dto.DepartmentDto;
import com.obsania.data.ingestion.dto.DocumentDto;
import com.obsania.data.ingestion.dto.ObjectDto;
import com.obsania.data.ingestion.dto.StageDto;
import com.obsania.data.ingestion.interfaces.DataIngestionClient;
import com.obsania.log.management.dto.CreateLogDto;
import com.obsania.log.management.interfaces.LogClient;
import com.obsania.training.management.dto.TrainingCodeDto;
import com.obsania.training.management.dto.TrainingCodeFilterDto;
import com.obsania.training.management.dto.TrainingCodeMaxVersionDto;
import com.obsania.training.management.mapper.TrainingCodeMapper;
import com.obsania.training.management.model.TrainingCode;
import com.obsania.training.management.model.TrainingCodeDocument;
import com.obsania.training.management.model.TrainingCodeStage;
import com.obsania.training.management.repository.TrainingCodeDocumentRepository;
import com.obsania.training.management.repository.TrainingCodeRepository;
import com.obsania.training.management.repository.TrainingCodeStageRepository;
import com.obsania.training.management.service.CourseService;
import com.obsania.common.service.TokenAuthenticationService;
import com.obsania.training.management.service.TrainingCodeService;

import java.io.IOException;
import java.net.URLDecoder;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Service;

/**
 * Spring service bean. Every collaborator is field-injected, and the class keeps no per-request
 * state, so one instance serves concurrent calls.
 */
@Service
public class TrainingCodeServiceImpl implements TrainingCodeService {
	
	private static final Logger log = LoggerFactory.getLogger(TrainingCodeServiceImpl.class);

	@Autowired
	private TrainingCodeRepository trainingCodeRepository;

	@Autowired
	private TrainingCodeMapper trainingCodeMapper;

	@Autowired
	private TrainingCodeStageRepository trainingCodeStageRepository;

	@Autowired
	private TrainingCodeDocumentRepository trainingCodeDocumentRepository;
	
	/**
	 * Used by the single and multiple delete paths to refuse or flag a key that a course still
	 * refers to.
	 */
	@Autowired
	CourseService courseService;
	
	/**
	 * Remote source for objects, departments, stages and documents. Reads resolve link rows
	 * through it one call per row, and validation fetches its full lists.
	 */
	@Autowired
	private DataIngestionClient dataIngestionClient;
	
	/**
	 * Receives one CreateLogDto per logged action, built by createLog.
	 */
	@Autowired
	private LogClient logClient;

	/**
	 * Parses the URL-decoded JSON filter in getTrainingCodes.
	 */
	@Autowired
	private ObjectMapper objectMapper;

	/**
	 * Runs the native SQL for paging, counting and the latest-version lists.
	 */
	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * Returns the versions stored for one training code id, as the repository query yields them.
	 */
	@Override
	public List<Integer> getVersionByTrainingCodeId(String trainingCodeId) throws SviException {
		return trainingCodeRepository.getVersionByTrainingCodeId(trainingCodeId);
	}

	/**
	 * Inserts a new training code with its stage and document links, stamping created and updated
	 * with the same time and the user parsed from the request token.
	 */
	@Override
	public TrainingCode saveTrainingCode(TrainingCodeDto trainingCodeDto, HttpServletRequest request) throws SviException {
		if (trainingCodeDto == null)
			return null;
		Date createDate = new Date();
		String createdBy = TokenAuthenticationService.parseToken(request);
		trainingCodeDto.setCreated(createDate);
		trainingCodeDto.setCreatedBy(createdBy);
		trainingCodeDto.setUpdated(createDate);
		trainingCodeDto.setUpdatedBy(createdBy);
		
		// Each practice stage becomes a link row keyed by the code's id and version. A null or
		// empty list creates none.
		List<StageDto> listPractice = trainingCodeDto.getListPractice();
		List<TrainingCodeStage> trainingCodeStages = new ArrayList<>();
		if (listPractice != null && listPractice.size() > 0) {
			for (StageDto stageDto : listPractice) {
				TrainingCodeStage trainingCodeStage = new TrainingCodeStage();
				trainingCodeStage.setTrainingCodeId(trainingCodeDto.getTrainingCodeId());
				trainingCodeStage.setTrainingCodeVersion(trainingCodeDto.getVersion());
				trainingCodeStage.setStageId(stageDto.getStageId());
				trainingCodeStage.setCreated(createDate);
				trainingCodeStage.setCreatedBy(createdBy);
				trainingCodeStage.setUpdated(createDate);
				trainingCodeStage.setUpdatedBy(createdBy);
				trainingCodeStages.add(trainingCodeStage);
			}
		}

		// Theory links also store the document version, so the same document id at two versions
		// gives two rows.
		List<DocumentDto> listTheory = trainingCodeDto.getListTheory();
		List<TrainingCodeDocument> trainingCodeDocuments = new ArrayList<>();
		if (listTheory != null && listTheory.size() > 0) {
			for (DocumentDto documentDto : listTheory) {
				TrainingCodeDocument trainingCodeDocument = new TrainingCodeDocument();
				trainingCodeDocument.setTrainingCodeId(trainingCodeDto.getTrainingCodeId());
				trainingCodeDocument.setTrainingCodeVersion(trainingCodeDto.getVersion());
				trainingCodeDocument.setDocumentId(documentDto.getDocumentId());
				trainingCodeDocument.setDocumentVersion(documentDto.getVersion());
				trainingCodeDocument.setCreated(createDate);
				trainingCodeDocument.setCreatedBy(createdBy);
				trainingCodeDocument.setUpdated(createDate);
				trainingCodeDocument.setUpdatedBy(createdBy);
				trainingCodeDocuments.add(trainingCodeDocument);
			}
		}
		
		// The main row is saved before the link rows; saveAll is skipped when a list is empty.
		TrainingCode trainingCode = trainingCodeMapper.trainingCodeDtoToTrainingCode(trainingCodeDto);
		trainingCode = trainingCodeRepository.save(trainingCode);
	
		if (trainingCodeStages.size() > 0) {
			trainingCodeStageRepository.saveAll(trainingCodeStages);
		}

		if (trainingCodeDocuments.size() > 0) {
			trainingCodeDocumentRepository.saveAll(trainingCodeDocuments);
		}
	
		// Logging
		createLog(trainingCodeDto.getTrainingCodeId(), trainingCodeDto.getVersion(), null,
				LogEnum.CREATE_TRAINING_CODE.getCode(), createdBy, request.getHeader("ip"));
		// Returns the saved entity, not the DTO. The DTO has already had its audit fields filled
		// in place.
		return trainingCode;
	}

	/**
	 * Replaces the links of an existing id and version, and logs which fields changed. Order
	 * matters: the old rows are read and compared first, because the compare helpers delete the
	 * old links when they differ. New links are then built only for a list that changed. The
	 * transaction keeps those deletes and the new saves together.
	 */
	@Override
	@Transactional
	public TrainingCode updateTrainingCode(TrainingCodeDto trainingCodeDto, HttpServletRequest request) throws SviException {
		if (trainingCodeDto == null)
			return null;
		
		// Only updated and updatedBy are stamped here; created and createdBy stay as the incoming
		// DTO carries them.
		Date createDate = new Date();
		String createdBy = TokenAuthenticationService.parseToken(request);
		trainingCodeDto.setUpdated(createDate);
		trainingCodeDto.setUpdatedBy(createdBy);
		
		// The stored row is read before saving so compareInformation can diff object, department
		// and information against the incoming values.
		TrainingCode trainingCodeBefore = findTrainingCodeWithoutStageAndDocument(trainingCodeDto.getTrainingCodeId(), trainingCodeDto.getVersion());

		List<TrainingCodeStage> trainingCodeStagesBefore = trainingCodeStageRepository
				.findByTrainingCodeIdAndTrainingCodeVersion(trainingCodeDto.getTrainingCodeId(),
																					trainingCodeDto.getVersion());
		// Besides returning the flag, this deletes the stored stage links when they differ from
		// the incoming list, and sorts that list in place.
		boolean isTrainingCodeStageUpdated = compareTrainingCodeStage(trainingCodeStagesBefore, trainingCodeDto.getListPractice());
	
		List<TrainingCodeDocument> trainingCodeDocumentsBefore = trainingCodeDocumentRepository
				.findByTrainingCodeIdAndTrainingCodeVersion(trainingCodeDto.getTrainingCodeId(),
						trainingCodeDto.getVersion());
		boolean isTrainingCodeDocumentUpdated = compareTrainingCodeDocument(trainingCodeDocumentsBefore, trainingCodeDto.getListTheory());
		
		// Compare Information
		String info =  compareInformation(trainingCodeBefore, trainingCodeDto, isTrainingCodeStageUpdated, isTrainingCodeDocumentUpdated);
		
		List<TrainingCodeStage> trainingCodeStages = new ArrayList<>();
		// When stages are unchanged, the existing link rows stay and no new ones are written. When
		// the new list is empty but the old was not, the old rows are already deleted and none
		// replace them.
		if (isTrainingCodeStageUpdated) {
			List<StageDto> listPractice = trainingCodeDto.getListPractice();
			if (listPractice != null && listPractice.size() > 0) {
				for (StageDto stageDto : listPractice) {
					TrainingCodeStage trainingCodeStage = new TrainingCodeStage();
					trainingCodeStage.setTrainingCodeId(trainingCodeDto.getTrainingCodeId());
					trainingCodeStage.setTrainingCodeVersion(trainingCodeDto.getVersion());
					trainingCodeStage.setStageId(stageDto.getStageId());
					trainingCodeStage.setCreated(createDate);
					trainingCodeStage.setCreatedBy(createdBy);
					trainingCodeStage.setUpdated(createDate);
					trainingCodeStage.setUpdatedBy(createdBy);
					trainingCodeStages.add(trainingCodeStage);
				}
			}
		}

		List<TrainingCodeDocument> trainingCodeDocuments = new ArrayList<>();
		if (isTrainingCodeDocumentUpdated) {
			List<DocumentDto> listTheory = trainingCodeDto.getListTheory();
			if (listTheory != null && listTheory.size() > 0) {
				for (DocumentDto documentDto : listTheory) {
					TrainingCodeDocument trainingCodeDocument = new TrainingCodeDocument();
					trainingCodeDocument.setTrainingCodeId(trainingCodeDto.getTrainingCodeId());
					trainingCodeDocument.setTrainingCodeVersion(trainingCodeDto.getVersion());
					trainingCodeDocument.setDocumentId(documentDto.getDocumentId());
					trainingCodeDocument.setDocumentVersion(documentDto.getVersion());
					trainingCodeDocument.setCreated(createDate);
					trainingCodeDocument.setCreatedBy(createdBy);
					trainingCodeDocument.setUpdated(createDate);
					trainingCodeDocument.setUpdatedBy(createdBy);
					trainingCodeDocuments.add(trainingCodeDocument);
				}
			}
		}
		
		// The main row is always saved, even when only the audit fields moved.
		TrainingCode trainingCode = trainingCodeMapper.trainingCodeDtoToTrainingCode(trainingCodeDto);
		trainingCode = trainingCodeRepository.save(trainingCode);

		if (trainingCodeStages.size() > 0) {
			trainingCodeStageRepository.saveAll(trainingCodeStages);
		}

		if (trainingCodeDocuments.size() > 0) {
			trainingCodeDocumentRepository.saveAll(trainingCodeDocuments);
		}

		//Log
		if(info != null && !info.isEmpty()) {
			createLog(trainingCodeDto.getTrainingCodeId(), trainingCodeDto.getVersion(), info,
					LogEnum.UPDATE_TRAINING_CODE.getCode(), createdBy, request.getHeader("ip"));
		}
		return trainingCode;
	}
	
	/**
	 * Loads one version as a DTO and enriches it with the object name and the full stage and
	 * document DTOs. Any exception is printed and swallowed, so the result can be null (not found
	 * or failed early) or only partly filled.
	 */
	@Override
	public TrainingCodeDto findByTrainingCodeId(String trainingCodeId, int version) throws SviException {
		TrainingCode trainingCode = null;
		TrainingCodeDto trainingCodeDto = null;
		try {
			trainingCode = trainingCodeRepository.findByTrainingCodeIdAndVersion(trainingCodeId, version);
			if (!Objects.isNull(trainingCode)) {
				trainingCodeDto = trainingCodeMapper.trainingCodeToTrainingCodeDto(trainingCode);
				// Data Ingestion Api
				ObjectDto objectDto = dataIngestionClient.getClientObjectById(trainingCode.getObjectId());
				if (!Objects.isNull(objectDto)) {
					trainingCodeDto.setObjectName(objectDto.getObjectName());
				}
				
				// One remote lookup per link row. Stages the client no longer returns are dropped
				// silently.
				List<StageDto> stageDtos = new ArrayList<>();
				List<TrainingCodeStage> trainingCodeStages = trainingCodeStageRepository.findByTrainingCodeIdAndTrainingCodeVersion(trainingCodeId, version);
				if (trainingCodeStages != null && trainingCodeStages.size() > 0) {
					for (TrainingCodeStage trCoStage : trainingCodeStages) {
						StageDto stageDto = dataIngestionClient.getClientStageById(trCoStage.getStageId());
						if (stageDto != null)
							stageDtos.add(stageDto);
					}
				}
				// Sorted case-insensitively by stage id, so "st02" comes before "ST10". When
				// nothing resolves, listPractice keeps whatever the mapper put there.
				if (stageDtos != null && stageDtos.size() > 0) {
					stageDtos.sort(Comparator.comparing(StageDto::getStageId, String::compareToIgnoreCase));
					trainingCodeDto.setListPractice(stageDtos);
				}

				List<DocumentDto> documentDtos = new ArrayList<>();
				List<TrainingCodeDocument> trainingCodeDocuments = trainingCodeDocumentRepository.findByTrainingCodeIdAndTrainingCodeVersion(trainingCodeId, version);
				if (trainingCodeDocuments != null && trainingCodeDocuments.size() > 0) {
					for (TrainingCodeDocument trCodeDocument : trainingCodeDocuments) {
						// Resolved by id and the stored document version, so the DTO shows the
						// exact versions linked.
						DocumentDto documentDto = dataIngestionClient.getClientDocumentByKey(trCodeDocument.getDocumentId(), trCodeDocument.getDocumentVersion());
						if (documentDto != null)
							documentDtos.add(documentDto);
					}
				}
				if (documentDtos != null && documentDtos.size() > 0) {
					// Same ordering rule as stages, applied to document id only.
					documentDtos.sort(Comparator.comparing(DocumentDto::getDocumentId, String::compareToIgnoreCase));
					trainingCodeDto.setListTheory(documentDtos);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return trainingCodeDto;
	}
	
	/**
	 * Inserts the DTO as a new version with its own link rows, like saveTrainingCode, but logs an
	 * upgrade. It stores whatever version the DTO carries, and findByTrainingCodeIdToUpgrade
	 * prepares a DTO whose version is already one higher.
	 */
	@Override
	public TrainingCode upgradeTrainingCodeVersion(TrainingCodeDto trainingCodeDto, HttpServletRequest request) throws SviException {
		if (trainingCodeDto == null)
			return null;
		Date createDate = new Date();
		String createdBy = TokenAuthenticationService.parseToken(request);
		trainingCodeDto.setCreated(createDate);
		trainingCodeDto.setCreatedBy(createdBy);
		trainingCodeDto.setUpdated(createDate);
		trainingCodeDto.setUpdatedBy(createdBy);
		
		List<StageDto> listPractice = trainingCodeDto.getListPractice();
		List<TrainingCodeStage> trainingCodeStages = new ArrayList<>();
		if (listPractice != null && listPractice.size() > 0) {
			for (StageDto stageDto : listPractice) {
				TrainingCodeStage trainingCodeStage = new TrainingCodeStage();
				trainingCodeStage.setTrainingCodeId(trainingCodeDto.getTrainingCodeId());
				trainingCodeStage.setTrainingCodeVersion(trainingCodeDto.getVersion());
				trainingCodeStage.setStageId(stageDto.getStageId());
				trainingCodeStage.setCreated(createDate);
				trainingCodeStage.setCreatedBy(createdBy);
				trainingCodeStage.setUpdated(createDate);
				trainingCodeStage.setUpdatedBy(createdBy);
				trainingCodeStages.add(trainingCodeStage);
			}
		}

		List<DocumentDto> listTheory = trainingCodeDto.getListTheory();
		List<TrainingCodeDocument> trainingCodeDocuments = new ArrayList<>();
		if (listTheory != null && listTheory.size() > 0) {
			for (DocumentDto documentDto : listTheory) {
				TrainingCodeDocument trainingCodeDocument = new TrainingCodeDocument();
				trainingCodeDocument.setTrainingCodeId(trainingCodeDto.getTrainingCodeId());
				trainingCodeDocument.setTrainingCodeVersion(trainingCodeDto.getVersion());
				trainingCodeDocument.setDocumentId(documentDto.getDocumentId());
				trainingCodeDocument.setDocumentVersion(documentDto.getVersion());
				trainingCodeDocument.setCreated(createDate);
				trainingCodeDocument.setCreatedBy(createdBy);
				trainingCodeDocument.setUpdated(createDate);
				trainingCodeDocument.setUpdatedBy(createdBy);
				trainingCodeDocuments.add(trainingCodeDocument);
			}
		}
		
		// The earlier version's rows are untouched, so both versions exist afterwards with
		// separate link sets.
		TrainingCode trainingCode = trainingCodeMapper.trainingCodeDtoToTrainingCode(trainingCodeDto);
		trainingCode = trainingCodeRepository.save(trainingCode);
		
		if (trainingCodeStages.size() > 0) {
			trainingCodeStageRepository.saveAll(trainingCodeStages);
		}

		if (trainingCodeDocuments.size() > 0) {
			trainingCodeDocumentRepository.saveAll(trainingCodeDocuments);
		}
				
		// Logging
		createLog(trainingCodeDto.getTrainingCodeId(), trainingCodeDto.getVersion(), null,
				LogEnum.UPGRADE_TRAINING_CODE.getCode(), createdBy, request.getHeader("ip"));
		
		return trainingCode;
	}
	
	/**
	 * Builds the starting DTO for an upgrade: the stored version's data with version increased by
	 * one, its stages resolved as in findByTrainingCodeId, and its documents re-fetched by id
	 * alone. Errors are printed and swallowed, giving null or a partial DTO.
	 */
	@Override
	public TrainingCodeDto findByTrainingCodeIdToUpgrade(String trainingCodeId, int version) throws SviException {
		TrainingCode trainingCode = null;
		TrainingCodeDto trainingCodeDto = null;
		try {
			trainingCode = trainingCodeRepository.findByTrainingCodeIdAndVersion(trainingCodeId, version);
			if (!Objects.isNull(trainingCode)) {
				trainingCodeDto = trainingCodeMapper.trainingCodeToTrainingCodeDto(trainingCode);
				// Example: reading version 3 returns a DTO with version 4. The link lookups below
				// still use the original version 3.
				trainingCodeDto.setVersion(trainingCodeDto.getVersion() + 1);
				List<StageDto> stageDtos = new ArrayList<>();
				List<TrainingCodeStage> trainingCodeStages = trainingCodeStageRepository
						.findByTrainingCodeIdAndTrainingCodeVersion(trainingCodeId, version);
				if (trainingCodeStages != null && trainingCodeStages.size() > 0) {
					for (TrainingCodeStage trCoStage : trainingCodeStages) {
						StageDto stageDto = dataIngestionClient.getClientStageById(trCoStage.getStageId());
						if (stageDto != null)
							stageDtos.add(stageDto);
					}
				}
				if (stageDtos != null && stageDtos.size() > 0) {
					stageDtos.sort(Comparator.comparing(StageDto::getStageId, String::compareToIgnoreCase));
					trainingCodeDto.setListPractice(stageDtos);
				}

				List<DocumentDto> documentDtos = new ArrayList<>();
				List<TrainingCodeDocument> trainingCodeDocuments = trainingCodeDocumentRepository
						.findByTrainingCodeIdAndTrainingCodeVersion(trainingCodeId, version);
				if (trainingCodeDocuments != null && trainingCodeDocuments.size() > 0) {
					for (TrainingCodeDocument trCodeDocument : trainingCodeDocuments) {
						DocumentDto documentDto = dataIngestionClient.getClientDocumentByKey(trCodeDocument.getDocumentId(),
								trCodeDocument.getDocumentVersion());
						if (documentDto != null)
							documentDtos.add(documentDto);
					}
				}
				// Collects distinct document ids in first-seen order. Two links to D1 at versions
				// 1 and 2 give the single id D1.
				List<String> documentIds = new ArrayList<>();
				if (documentDtos != null && documentDtos.size() > 0) {
					for (int i = 0; i < documentDtos.size(); i++) {
						if (!documentIds.contains(documentDtos.get(i).getDocumentId())) {
							documentIds.add(documentDtos.get(i).getDocumentId());
						}
					}
				}
				// The versioned DTOs are discarded; each distinct id is fetched again through
				// getClientDocumentByDocumentId, so the stored document versions are not carried
				// into the upgrade.
				documentDtos.clear();
				if (documentIds.size() > 0) {
					for (String documentId : documentIds) {
						DocumentDto documentDto = dataIngestionClient.getClientDocumentByDocumentId(documentId);
						if (documentDto != null)
							documentDtos.add(documentDto);
					}
				}
				// Sorted case-insensitively by document id, matching the other read paths.
				if (documentDtos != null && documentDtos.size() > 0) {
					documentDtos.sort(Comparator.comparing(DocumentDto::getDocumentId, String::compareToIgnoreCase));
					trainingCodeDto.setListTheory(documentDtos);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return trainingCodeDto;
	}
	
	/**
	 * Lists every training code the repository returns for a department, mapped without stage,
	 * document or object-name enrichment. Returns an empty list, never null, when there are none.
	 */
	@Override
	public List<TrainingCodeDto> findByDepartmentId(String departmentId) throws SviException {
		List<TrainingCode> trainingCodes = trainingCodeRepository.findTrainingCodeByDepartmentId(departmentId);
		List<TrainingCodeDto> trainingCodeDtos = new ArrayList<>();
		if (trainingCodes != null && trainingCodes.size() > 0) {
			for (TrainingCode trainingCode : trainingCodes) {
				TrainingCodeDto trainingCodeDto = trainingCodeMapper.trainingCodeToTrainingCodeDto(trainingCode);
	    		trainingCodeDtos.add(trainingCodeDto);
			}
		}
		return trainingCodeDtos;
	}
	
	/**
	 * Deletes one id and version with its links unless a course uses it. Returns the in-use
	 * constant, or the count of deleted main rows. A log entry is written only when exactly one
	 * row went. Any exception, including a failed log call, is rethrown unchecked, which rolls
	 * back the transaction.
	 */
	@Override
	@Transactional
	public Long deleteTrainingCodeByTrainingCodeIdAndVersion(String trainingCodeId, int version,
			HttpServletRequest request) throws SviException {
		Long number = 0L;
		try {
			boolean isUsing = false;
			// Check the training code is using
			isUsing = courseService.isTrainingCodeUsingInCourse(trainingCodeId, version);
			if (isUsing) {
				number = Contants.TRAINING_CODE_IS_USING;
			} else {
				// Starts from 0, so a result of 1 means the main row was found and removed; 0
				// means no such key.
				number = deleteTrainingCodeByKey(number, trainingCodeId, version);
				if (number == 1) {
					// Add Log
					String createdBy = TokenAuthenticationService.parseToken(request);
					createLog(trainingCodeId, version, null, LogEnum.DELETE_TRAINING_CODE.getCode(), createdBy,
							request.getHeader("ip"));
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return number;
	}
	
	/**
	 * Deletes stage links and document links one by one by their own row ids, then the main row,
	 * and adds the repository's deleted-row count to the running total passed in. No usage check
	 * is done here; callers handle that.
	 */
	private Long deleteTrainingCodeByKey(Long numberInput, String trainingCodeId, int version) {
		Long number = numberInput;
		List<TrainingCodeStage> trainingCodeStages = trainingCodeStageRepository
				.findByTrainingCodeIdAndTrainingCodeVersion(trainingCodeId, version);
		if (trainingCodeStages != null && trainingCodeStages.size() > 0) {
			for (TrainingCodeStage trCodeStage : trainingCodeStages) {
				trainingCodeStageRepository.deleteByTrainingCodeStageId(trCodeStage.getTrainingCodeStageId());
			}
		}
		List<TrainingCodeDocument> trainingCodeDocuments = trainingCodeDocumentRepository
				.findByTrainingCodeIdAndTrainingCodeVersion(trainingCodeId, version);
		if (trainingCodeDocuments != null && trainingCodeDocuments.size() > 0) {
			for (TrainingCodeDocument trCodeDocument : trainingCodeDocuments) {
				trainingCodeDocumentRepository.deleteByTrainingCodeDocumentId(trCodeDocument.getTrainingCodeDocumentId());
			}
		}
		// Example: called with 2 after two earlier keys, and one row deleted here, returns 3.
		number += trainingCodeRepository.deleteByTrainingCodeIdAndVersion(trainingCodeId, version);
		return number;
	}
	
	/**
	 * Deletes every listed key without checking course usage; validateDeleteMultipleTrainingCode
	 * is the separate pre-check. Returns the total of deleted main rows and writes one combined
	 * log entry. Any failure is rethrown unchecked so the transaction rolls back every delete.
	 */
	@Override
	@Transactional
	public Long deleteMultipleTrainingCodes(KeyDto keyDto, HttpServletRequest request) throws SviException {
		Long number = 0L;
		String trainingCodes = "";
		if(keyDto == null)
			return number;
		try {
			List<IdVersionDto> listKeysDelete = keyDto.getKeys();
			if (listKeysDelete != null && !listKeysDelete.isEmpty()) {
				for (IdVersionDto key : listKeysDelete) {
					number = deleteTrainingCodeByKey(number, key.getId(), key.getVersion());
					// Builds the log text as id, the version label text, version, then ", " for
					// each key, whether or not a row was actually deleted.
					trainingCodes += key.getId() + TrainingCodeEnum.TRAINING_CODE_VERSION_VALIDATE.getText() +
							key.getVersion() + ", "; 
				}
			}
			// Logging
			if(trainingCodes.trim().endsWith(",")) {
				trainingCodes = trainingCodes.substring(0, trainingCodes.lastIndexOf(","));
			}
			if (!trainingCodes.isEmpty()) {
				String createdBy = TokenAuthenticationService.parseToken(request);
				// The combined id list goes in the id parameter, and version 1 is passed only to
				// fill the argument; the multiple-delete branch of createLog does not print it.
				createLog(trainingCodes, 1, null, LogEnum.MULTIPLE_DELETE_TRAINING_CODE.getCode(), createdBy, request.getHeader("ip"));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return number;
	}
	
	/**
	 * Returns one page of training-code rows using a JSON filter that arrives URL-encoded. Any
	 * failure is printed and answered with an empty content list instead of an exception.
	 */
	@Override
	public PageDto<TrainingCodeDto> getTrainingCodes(String filter, int page, int size, String sortBy, String sortOrder)
			throws SviException, JsonParseException, JsonMappingException, IOException {
		PageDto<TrainingCodeDto> response = new PageDto<>();
		try {
			String decodedQuery = URLDecoder.decode(filter, "UTF-8");
			TrainingCodeFilterDto trainingCodeFilterDto = objectMapper.readValue(decodedQuery, TrainingCodeFilterDto.class);
			
			// Sort column and direction are put into the SQL text, so only plain identifiers are allowed
			if (!sortBy.matches("[A-Za-z0-9_.]+") || !sortOrder.matches("[A-Za-z]+")) {
				throw new IllegalArgumentException("Invalid sort parameters");
			}
			// filterBuilder supplies the base SELECT, which must expose every column the row
			// mapper reads below, including the num_of_theory and num_of_stage counts.
			String query = trainingCodeFilterDto.filterBuilder();
			StringBuilder queryBuilder = new StringBuilder(query);
			// Example: page 2, size 10, sortBy updated, sortOrder DESC appends "ORDER BY updated
			// DESC OFFSET 20 ROWS FETCH NEXT 10 ROWS ONLY". A negative page omits OFFSET, and size
			// 0 omits FETCH.
			queryBuilder
				.append(String.format(" ORDER BY %s %s", sortBy, sortOrder))
				.append(page >= 0 ? String.format(" OFFSET %d ROWS", page * size) : " ")
				.append(size > 0 ? String.format(" FETCH NEXT %d ROWS ONLY", size) : " ");
			log.error("Query Builder: "+queryBuilder.toString());

			List<TrainingCodeDto> trainingCodes = jdbcTemplate.query(queryBuilder.toString(), new RowMapper<TrainingCodeDto>() {
    		    @Override
    		    public TrainingCodeDto mapRow(ResultSet rs, int rowNum) throws SQLException {
    		    	TrainingCodeDto trainingCode = new TrainingCodeDto();
    		    	trainingCode.setTrainingCodeId(rs.getString("training_code_id"));
    		    	trainingCode.setVersion(rs.getInt("version"));
    		    	trainingCode.setInformation(rs.getString("information"));
    		    	trainingCode.setObjectId(rs.getString("object_id"));
    		    	trainingCode.setObjectName(rs.getString("object_name"));
    		    	trainingCode.setDepartmentId(rs.getString("department_id"));
    		    	trainingCode.setNumberOfTheory(rs.getInt("num_of_theory"));
    		    	trainingCode.setNumberOfStage(rs.getInt("num_of_stage"));
    		    	trainingCode.setUpdated(rs.getTimestamp("updated"));
    		    	trainingCode.setUpdatedBy(rs.getString("updated_by"));
    		        return trainingCode;
    		    }
    		});
			response.setContent(trainingCodes);
			
			response.setNumber(page);
			response.setSize(size);
			// The count comes from a separate filter query, so it ignores paging and reflects all
			// matching rows.
			int totalItem = jdbcTemplate.queryForObject(trainingCodeFilterDto.filterBuilderCount(), Integer.class);
			
			response.setNumberOfElements(totalItem);
			// Ceiling division. Example: 25 rows with size 10 gives 2 + 1 = 3 pages. With size 0
			// this division throws, and the catch replaces the content with an empty list.
			response.setTotalPages(totalItem/size + (totalItem%size == 0? 0: 1));
		} catch (Exception e) {
			e.printStackTrace();
			response.setContent(new ArrayList<TrainingCodeDto>());
		}
		
		return response;
	}
	
	/**
	 * True when the repository finds a row for this exact id and version.
	 */
	@Override
	public boolean isTrainingCodeExisted(String trainingCodeId, int version) throws SviException {
		boolean isTrainingCodeExisted = false;
		TrainingCode trainingCode = trainingCodeRepository.findByTrainingCodeIdAndVersion(trainingCodeId, version);
		if (!Objects.isNull(trainingCode)) {
			isTrainingCodeExisted = true;
		}
		return isTrainingCodeExisted;
	}

	/**
	 * True when any link row of any training code version references the stage.
	 */
	@Override
	public boolean isStageUsingInTrainingCode(String stageId) throws SviException {
		boolean isStageUsing = false;
		List<TrainingCodeStage> trainingCodeStages = trainingCodeStageRepository.findByStageId(stageId);
		if (trainingCodeStages != null && trainingCodeStages.size() > 0) {
			isStageUsing = true;
		}
		return isStageUsing;
	}
	
	/**
	 * Checks a DTO before saving and returns error codes. An empty list means valid. Object and
	 * department must be known to the data-ingestion client, and the theory and practice lists are
	 * checked by the helpers below, each adding at most one code.
	 */
	@Override
	public List<String> validateTrainingCode(TrainingCodeDto trainingCodeDto) throws SviException {
		List<String> codes = new ArrayList<>();
		// Validate object
		ObjectDto objectDto = dataIngestionClient.getClientObjectById(trainingCodeDto.getObjectId());
		if (Objects.isNull(objectDto)) {
			codes.add(ObjectEnum.OBJECT_NOT_EXIST.getCode());
		}
		// Validate department
		DepartmentDto departmentDto = dataIngestionClient.getClientDepartmentById(trainingCodeDto.getDepartmentId());
		if (Objects.isNull(departmentDto)) {
			codes.add(DepartmentEnum.DEPARTMENT_NOT_EXIST.getCode());
		}

		// Validate listTheory
		String codeTheory = validateListTheory(trainingCodeDto.getListTheory());
		if (codeTheory != null && !codeTheory.isEmpty()) {
			codes.add(codeTheory);
		}

		// Validate listPractice
		String codePractice = validateListPractice(trainingCodeDto.getListPractice());
		if (codePractice != null && !codePractice.isEmpty()) {
			codes.add(codePractice);
		}
		return codes;
	}

	/**
	 * Same list checks as validateTrainingCode, without the object and department lookups.
	 */
	@Override
	public List<String> validateStageAndDocument(TrainingCodeDto trainingCodeDto) throws SviException {
		List<String> codes = new ArrayList<>();
		// Validate listTheory
		String codeTheory = validateListTheory(trainingCodeDto.getListTheory());
		if (codeTheory != null && !codeTheory.isEmpty()) {
			codes.add(codeTheory);
		}

		// Validate listPractice
		String codePractice = validateListPractice(trainingCodeDto.getListPractice());
		if (codePractice != null && !codePractice.isEmpty()) {
			codes.add(codePractice);
		}
		return codes;
	}
	
	/**
	 * Returns a code naming the theory documents the data-ingestion client does not know, matched
	 * on id plus version.
	 */
	private String validateListTheory(List<DocumentDto> documents) {
		String codeTheory = "";
		// The full document list is fetched even when the input is empty. An empty input still
		// passes through truncateCommaLastIndex with an empty string.
		List<DocumentDto> documentDtos = dataIngestionClient.getClientAllDocuments();
		List<String> allDocumentIds = new ArrayList<>();
		if (documents != null && documents.size() > 0) {
			for (DocumentDto documentDto : documentDtos) {
				// Keys concatenate id and version. Example: D1 at version 2 gives "D12".
				allDocumentIds.add(documentDto.getDocumentId() + documentDto.getVersion());
			}

			for (DocumentDto document : documents) {
				if (!allDocumentIds.contains(document.getDocumentId() + document.getVersion())) {
					// Each unknown document is appended as id, version label, version and ", ".
					// Utils.truncateCommaLastIndex combines that list with the invalid-document
					// code into the returned string, and callers treat null or empty as valid.
					codeTheory += document.getDocumentId() + TrainingCodeEnum.TRAINING_CODE_VERSION_VALIDATE.getText() + 
							document.getVersion() + ", ";
				}
			}
		}
		codeTheory = Utils.truncateCommaLastIndex(codeTheory, DocumentEnum.INVALID_DOCUMENT.getCode());
		return codeTheory;
	}
	
	/**
	 * Same pattern for stages, except only active stages count as existing and the key is the
	 * stage id alone.
	 */
	private String validateListPractice(List<StageDto> stages) {
		String codePractice = "";
		List<String> stageIds = new ArrayList<>();
		List<StageDto> stageDtos = dataIngestionClient.getClientAllStagesActive();
		if (stages != null && stages.size() > 0) {
			for (StageDto stageDto : stageDtos) {
				stageIds.add(stageDto.getStageId());
			}
			for (StageDto stage : stages) {
				if (!stageIds.contains(stage.getStageId())) {
					codePractice += stage.getStageId() + ", ";
				}
			}
		}
		codePractice = Utils.truncateCommaLastIndex(codePractice, StageEnum.STAGE_NOT_EXIST.getCode());
		return codePractice;
	}
	
	/**
	 * Pre-check for deleteMultipleTrainingCodes. Returns one entry per failing key, marked "NE"
	 * when the id and version is not found and "IU" when a course uses it. An empty result means
	 * every key can be deleted.
	 */
	@Override
	public List<IdVersionDto> validateDeleteMultipleTrainingCode(KeyDto keyDto) throws SviException {
		List<IdVersionDto> listIdVersionInvalid = new ArrayList<>();
		if(keyDto == null)
			return listIdVersionInvalid;
		
		try {
			List<IdVersionDto> listKeysDelete = keyDto.getKeys();
			if (listKeysDelete != null && !listKeysDelete.isEmpty()) {
				// Both checks append to the same list, so a key can appear twice with different
				// error codes. All "NE" entries come before all "IU" entries.
				listIdVersionInvalid = validateListTrainingCodesIsExist(listKeysDelete, listIdVersionInvalid);
				listIdVersionInvalid = validateListTrainingCodesIsUsing(listKeysDelete, listIdVersionInvalid);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return listIdVersionInvalid;
	}

	/**
	 * Adds a fresh IdVersionDto with code "NE" for each key that has no stored row, and returns
	 * the same list it was given.
	 */
	private List<IdVersionDto> validateListTrainingCodesIsExist(List<IdVersionDto> listKeysDelete, List<IdVersionDto> listIdVersionInvalid) throws SviException{
		boolean isTrainingCodeExisted = false;
		for (IdVersionDto key : listKeysDelete) {
			isTrainingCodeExisted = isTrainingCodeExisted(key.getId(), key.getVersion());
			if (!isTrainingCodeExisted) {
				IdVersionDto idVersion = new IdVersionDto();
				idVersion.setId(key.getId());
				idVersion.setVersion(key.getVersion());
				idVersion.setErrorCode("NE");
				listIdVersionInvalid.add(idVersion);
			}
		}
		return listIdVersionInvalid;
	}
	
	/**
	 * Adds a fresh IdVersionDto with code "IU" for each key the course service reports as in use,
	 * and returns the same list it was given.
	 */
	private List<IdVersionDto> validateListTrainingCodesIsUsing(List<IdVersionDto> listKeysDelete, List<IdVersionDto> listIdVersionInvalid) throws SviException{
		boolean isTrainingCodeUsing = false;
		for (IdVersionDto key : listKeysDelete) {
			isTrainingCodeUsing = courseService.isTrainingCodeUsingInCourse(key.getId(), key.getVersion());
			if (isTrainingCodeUsing) {
				IdVersionDto idVersion = new IdVersionDto();
				idVersion.setId(key.getId());
				idVersion.setVersion(key.getVersion());
				idVersion.setErrorCode("IU");
				listIdVersionInvalid.add(idVersion);
			}
		}
		return listIdVersionInvalid;
	}
	
	/**
	 * Reads only the main row; link rows are loaded separately by the update path.
	 */
	private TrainingCode findTrainingCodeWithoutStageAndDocument(String trainingCodeId, int version) {
		return trainingCodeRepository.findByTrainingCodeIdAndVersion(trainingCodeId, version);
	}
	
	/**
	 * Decides whether the stage links differ from the incoming list. When they do, it deletes
	 * every stored link for that version. Empty and null lists count as equal, so both empty means
	 * unchanged.
	 */
	private boolean compareTrainingCodeStage(List<TrainingCodeStage> trainingCodeStagesBefore, List<StageDto> stagesUpdate) {
		boolean isTrainingCodeStageUpdated = false;
		List<String> stageIdsBefore = new ArrayList<>();
		// List Stage before is null and list Stage update is null => Same.
		if (!(trainingCodeStagesBefore == null || trainingCodeStagesBefore.size() <= 0)
				|| !(stagesUpdate == null || stagesUpdate.size() <= 0)) {
			if (!(trainingCodeStagesBefore == null || trainingCodeStagesBefore.size() <= 0)
					&& (stagesUpdate == null || stagesUpdate.size() <= 0)) {
				// Deleted All
				isTrainingCodeStageUpdated = true;
			} else if (trainingCodeStagesBefore == null || trainingCodeStagesBefore.size() <= 0
					&& !(stagesUpdate == null || stagesUpdate.size() <= 0)) {
				// Has new Stage
				isTrainingCodeStageUpdated = true;
			} else if (!(trainingCodeStagesBefore == null || trainingCodeStagesBefore.size() <= 0)
					&& !(stagesUpdate == null || stagesUpdate.size() <= 0)) {
				// Existed List Stage before and List Stage update
				for (TrainingCodeStage trCoStage : trainingCodeStagesBefore) {
					// When both sides have entries, the ids are compared as sorted lists. Example:
					// stored [S2, S1] and incoming [s1, S2] sort alike, but "S1" does not equal
					// "s1", so it reports a change.
					stageIdsBefore.add(trCoStage.getStageId());
				}
				stageIdsBefore.sort(String::compareToIgnoreCase);
				// This sorts the caller's DTO list in place, so the links written later follow
				// this order.
				stagesUpdate.sort(Comparator.comparing(StageDto::getStageId, String::compareToIgnoreCase));
				// A length difference alone means changed, and element comparison is skipped.
				if (stageIdsBefore.size() == stagesUpdate.size()) {
					for (int i = 0; i < stageIdsBefore.size(); i++) {
						if (!stageIdsBefore.get(i).equals(stagesUpdate.get(i).getStageId())) {
							isTrainingCodeStageUpdated = true;
							break;
						}
					}
				} else {
					isTrainingCodeStageUpdated = true;
				}
			}
		}
		// => if  Updated => delete StageBefore
		if (isTrainingCodeStageUpdated && !(trainingCodeStagesBefore == null || trainingCodeStagesBefore.size() <= 0)) {
			for (TrainingCodeStage trCodeStage : trainingCodeStagesBefore) {
				trainingCodeStageRepository.deleteByTrainingCodeStageId(trCodeStage.getTrainingCodeStageId());
			}
		}
		return isTrainingCodeStageUpdated;
	}
	
	/**
	 * Document counterpart of compareTrainingCodeStage. The key is document id plus version, and
	 * when the lists differ it deletes the stored document links for that version.
	 */
	private boolean compareTrainingCodeDocument(List<TrainingCodeDocument> trainingCodeDocumentsBefore, List<DocumentDto> documentUpdate) {
		boolean isTrainingCodeDocumentUpdated = false;
		List<String> documentKeyBefore = new ArrayList<>(); // documentId + version
		// List Document before is null and list Document update is null => Same.
		if (!(trainingCodeDocumentsBefore == null || trainingCodeDocumentsBefore.size() <= 0)
				|| !(documentUpdate == null || documentUpdate.size() <= 0)) {
			if (!(trainingCodeDocumentsBefore == null || trainingCodeDocumentsBefore.size() <= 0)
					&& (documentUpdate == null || documentUpdate.size() <= 0)) {
				// Deleted All
				isTrainingCodeDocumentUpdated = true;
			} else if (trainingCodeDocumentsBefore == null || trainingCodeDocumentsBefore.size() <= 0
					&& !(documentUpdate == null || documentUpdate.size() <= 0)) {
				// Has new Document
				isTrainingCodeDocumentUpdated = true;
			} else if (!(trainingCodeDocumentsBefore == null || trainingCodeDocumentsBefore.size() <= 0)
					&& !(documentUpdate == null || documentUpdate.size() <= 0)) {
				// Existed List Document before and List Document update
				for (TrainingCodeDocument trCoDocument : trainingCodeDocumentsBefore) {
					// Stored keys concatenate id and version. Example: D1 at version 2 gives
					// "D12", compared against the incoming id plus version built the same way.
					documentKeyBefore.add(trCoDocument.getDocumentId() + trCoDocument.getDocumentVersion());
				}
				documentKeyBefore.sort(String::compareToIgnoreCase);
				// Sorts the caller's theory list in place by document id only. The stored keys
				// above are sorted by the full concatenated string.
				documentUpdate.sort(Comparator.comparing(DocumentDto::getDocumentId, String::compareToIgnoreCase));
				// Different counts mean changed. Equal counts are compared position by position,
				// and the first mismatch stops the loop.
				if (documentKeyBefore.size() == documentUpdate.size()) {
					for (int i = 0; i < documentKeyBefore.size(); i++) {
						if (!documentKeyBefore.get(i).equals(documentUpdate.get(i).getDocumentId()
								+ documentUpdate.get(i).getVersion())) {
							isTrainingCodeDocumentUpdated = true;
							break;
						}
					}
				} else {
					isTrainingCodeDocumentUpdated = true;
				}
			}
		}
		// => if updated => Delete Document before
		if (isTrainingCodeDocumentUpdated
				&& !(trainingCodeDocumentsBefore == null || trainingCodeDocumentsBefore.size() <= 0)) {
			for (TrainingCodeDocument trCodeDocument : trainingCodeDocumentsBefore) {
				trainingCodeDocumentRepository
						.deleteByTrainingCodeDocumentId(trCodeDocument.getTrainingCodeDocumentId());
			}
		}
		return isTrainingCodeDocumentUpdated;
	}
	
	/**
	 * Builds and sends one log entry. The action, screen and text are chosen by matching code
	 * against the LogEnum entries. A code matching none sends only the account and IP. The IP is
	 * the request's "ip" header value as passed in.
	 */
	private void createLog(String trainingCodeId, int version, String info, String code, String createdBy, String clientIp) {
		CreateLogDto createLogDto = new CreateLogDto();
		createLogDto.setAccountId(createdBy);
		createLogDto.setIp(clientIp);
		if (LogEnum.CREATE_TRAINING_CODE.getCode().equals(code)) {
			// Create Log
			createLogDto.setAction(LogEnum.CREATE_TRAINING_CODE.getAction());
			createLogDto.setScreen(LogEnum.CREATE_TRAINING_CODE.getScreen());
			createLogDto.setInformation(LogEnum.CREATE_TRAINING_CODE.getText() + trainingCodeId
					+ "\r\n" + TrainingCodeEnum.TRAINING_CODE_VERSION.getText() + version);
		} else if (LogEnum.UPDATE_TRAINING_CODE.getCode().equals(code)) {
			// Update Log
			createLogDto.setAction(LogEnum.UPDATE_TRAINING_CODE.getAction());
			createLogDto.setScreen(LogEnum.UPDATE_TRAINING_CODE.getScreen());
			// The update text appends a field label followed by the changed-field list from
			// compareInformation.
			String information = LogEnum.UPDATE_TRAINING_CODE.getText() + trainingCodeId
					+ "\r\n" + TrainingCodeEnum.TRAINING_CODE_VERSION.getText() + version
					+ "\r\nTrường: " + info;
			createLogDto.setInformation(information);
		} else if (LogEnum.DELETE_TRAINING_CODE.getCode().equals(code)) {
			// Delete Log
			createLogDto.setAction(LogEnum.DELETE_TRAINING_CODE.getAction());
			createLogDto.setScreen(LogEnum.DELETE_TRAINING_CODE.getScreen());
			createLogDto.setInformation(LogEnum.DELETE_TRAINING_CODE.getText() + trainingCodeId
					+ "\r\n" + TrainingCodeEnum.TRAINING_CODE_VERSION.getText() + version);
		} else if (LogEnum.MULTIPLE_DELETE_TRAINING_CODE.getCode().equals(code)) {
			// Multiple Delete Log
			createLogDto.setAction(LogEnum.MULTIPLE_DELETE_TRAINING_CODE.getAction());
			createLogDto.setScreen(LogEnum.MULTIPLE_DELETE_TRAINING_CODE.getScreen());
			// For multiple delete, trainingCodeId holds the joined id and version list, and
			// version is not used.
			createLogDto.setInformation(LogEnum.MULTIPLE_DELETE_TRAINING_CODE.getText() + trainingCodeId);
		} else if (LogEnum.UPGRADE_TRAINING_CODE.getCode().equals(code)) {
			// Upgrade Log
			createLogDto.setAction(LogEnum.UPGRADE_TRAINING_CODE.getAction());
			createLogDto.setScreen(LogEnum.UPGRADE_TRAINING_CODE.getScreen());
			createLogDto.setInformation(LogEnum.UPGRADE_TRAINING_CODE.getText() + trainingCodeId
					+ "\r\n" + TrainingCodeEnum.TRAINING_CODE_VERSION.getText() + version);
		}
		// When the token yielded no user, the log is attributed to UserEnum.UNKNOWN.
		if (createLogDto.getAccountId() == null || createLogDto.getAccountId().isEmpty()) {
			createLogDto.setAccountId(UserEnum.UNKNOWN.getText());
		}
		logClient.saveLog(createLogDto);
	}
	
	/**
	 * Builds a comma-separated list of labels for the fields that differ between the stored row
	 * and the incoming DTO, plus practice and theory when their flags are set. Example: department
	 * and theory changed gives the department label, ", ", then the theory label.
	 */
	private String compareInformation(TrainingCode trainingCodeBefore, TrainingCodeDto trainingCodeDto, 
			boolean isTrainingCodeStageUpdated, boolean isTrainingCodeDocumentUpdated) {
		String info = "";
		// A null stored row makes the first getter throw. The catch then returns "", and the
		// update writes no log.
		try {
			if (!Objects.equals(trainingCodeBefore.getObjectId(), trainingCodeDto.getObjectId())) {
				info += TrainingCodeEnum.TRAINING_CODE_OBJECT.getText();
			}
			if (!Objects.equals(trainingCodeBefore.getDepartmentId(), trainingCodeDto.getDepartmentId())) {
				// This test compares references: info is still the initial literal until a label
				// is appended, and each += creates a new string, so only the first label goes
				// without a leading separator.
				if (info != "") {
					info += ", ";
				}
				info += TrainingCodeEnum.TRAINING_CODE_DEPARTMENT.getText();
			}
			if (!Objects.equals(trainingCodeBefore.getInformation(), trainingCodeDto.getInformation())) {
				if (info != "") {
					info += ", ";
				}
				info += TrainingCodeEnum.TRAINING_CODE_INFO.getText();
			}
			if (isTrainingCodeStageUpdated) {
				if (info != "") {
					info += ", ";
				}
				info += TrainingCodeEnum.TRAINING_CODE_PRACTICE.getText();
			}
			
			if (isTrainingCodeDocumentUpdated) {
				if (info != "") {
					info += ", ";
				}
				info += TrainingCodeEnum.TRAINING_CODE_THEORY.getText();
			}
		} catch (Exception e) {
			e.printStackTrace();
			info =  "";
		}
		return info;
	}
	
	/**
	 * Returns, for each training code id, the row holding its highest version, with its
	 * department. Example: A at versions 1 and 3 yields only A with version 3.
	 */
	@Override
	public List<TrainingCodeMaxVersionDto> getListMaxVersion() {
		// The subquery groups by id to find MAX(version), and the inner join keeps only the row
		// whose version equals that maximum.
		String query = "select tc.training_code_id, tc.version, tc.department_id\r\n" + 
				"from TrainingCode tc\r\n" + 
				"INNER JOIN (select TrainingCode.training_code_id as training_code_id, MAX(TrainingCode.version) as version from TrainingCode group by training_code_id) versionmax ON versionmax.training_code_id = tc.training_code_id AND versionmax.version = tc.version\r\n";
		List<TrainingCodeMaxVersionDto> trainingCodes = jdbcTemplate.query(query, new RowMapper<TrainingCodeMaxVersionDto>() {
		    @Override
		    public TrainingCodeMaxVersionDto mapRow(ResultSet rs, int rowNum) throws SQLException {
		    	TrainingCodeMaxVersionDto trainingCode = new TrainingCodeMaxVersionDto();
		    	trainingCode.setTrainingCodeId(rs.getString("training_code_id"));
		    	trainingCode.setLatestVersion(rs.getInt("version"));
		    	trainingCode.setDepartmentId(rs.getString("department_id"));
		        return trainingCode;
		    }
		});
		return trainingCodes;
	}
	
	/**
	 * Same latest-version selection, then filtered by object. The object filter applies after the
	 * maximum is picked, so an id whose newest version has another object is left out even if an
	 * older version matches.
	 */
	@Override
	public List<TrainingCodeMaxVersionDto> getListMaxVersionByObjectId(String objectId) {
		String query = "select tc.training_code_id, tc.version\r\n" + 
				"from TrainingCode tc\r\n" + 
				"INNER JOIN (select TrainingCode.training_code_id as training_code_id, MAX(TrainingCode.version) as version from TrainingCode group by training_code_id) versionmax ON versionmax.training_code_id = tc.training_code_id AND versionmax.version = tc.version\r\n"+
		"WHERE tc.object_id = ?";
		// objectId is bound to the placeholder as a JDBC parameter rather than concatenated into
		// the SQL text.
		List<TrainingCodeMaxVersionDto> trainingCodes = jdbcTemplate.query(query, new RowMapper<TrainingCodeMaxVersionDto>() {
		    @Override
		    public TrainingCodeMaxVersionDto mapRow(ResultSet rs, int rowNum) throws SQLException {
		    	TrainingCodeMaxVersionDto trainingCode = new TrainingCodeMaxVersionDto();
		    	trainingCode.setTrainingCodeId(rs.getString("training_code_id"));
		    	trainingCode.setLatestVersion(rs.getInt("version"));
		        return trainingCode;
		    }
		}, objectId);
		return trainingCodes;
	}
	
}
