/*
 * Manages training courses: paged listing through filter SQL, creation, validation, reading,
 * updating and deletion, each with its enrolled-staff links and course phases. Writes go through
 * the repositories, while listing, the department check and id search run raw SQL on the
 * JdbcTemplate. Staff, object and phase ids are checked against lists fetched from the resource
 * and data-ingestion clients. Create, update and delete each send an audit entry through createLog
 * after the data change. Update reads the course's full info before and after saving and diffs the
 * two with compareInformation to name the changed fields in its log text.
 */
package com.obsania.training.management.service.impl;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.microsoft.sqlserver.jdbc.StringUtils;
import com.obsania.common.dto.IdDto;
import com.obsania.common.dto.PageDto;
import com.obsania.common.enums.CourseEnum;
import com.obsania.common.enums.LogEnum;
import com.obsania.common.enums.UserEnum;
import com.obsania.common.exceptions.SviException;
import com.obsania.common.utils.Contants;
import com.obsania.common.utils.Utils;
import com.obsania.data.ingestion.dto.ObjectDto;
import com.obsania.data.ingestion.dto.PhaseDto;
import com.obsania.data.ingestion.dto.PhaseListingNameDto;
import com.obsania.data.ingestion.interfaces.DataIngestionClient;
import com.obsania.log.management.dto.CreateLogDto;
import com.obsania.log.management.interfaces.LogClient;
import com.obsania.resource.management.interfaces.ResourceClient;
import com.obsania.training.management.dto.CourseCreateDto;
import com.obsania.training.management.dto.CourseDetailDto;
import com.obsania.training.management.dto.CourseFilterDto;
import com.obsania.training.management.dto.CourseInfoDto;
import com.obsania.training.management.dto.CourseListingDto;
import com.obsania.training.management.dto.CoursePhaseCreateCourseDto;
import com.obsania.training.management.dto.CoursePhaseDetailDto;
import com.obsania.training.management.dto.CoursePhaseDto;
import com.obsania.training.management.dto.CoursePhaseInfoDto;
import com.obsania.training.management.dto.CourseUpdateDto;
import com.obsania.training.management.dto.EmployeeCourseDto;
import com.obsania.training.management.dto.ValidateCreateCourseDto;
import com.obsania.training.management.mapper.CourseMapper;
import com.obsania.training.management.mapper.CoursePhaseMapper;
import com.obsania.training.management.mapper.EmployeeCourseMapper;
import com.obsania.training.management.model.AttitudeRating;
import com.obsania.training.management.model.Course;
import com.obsania.training.management.model.CoursePhase;
import com.obsania.training.management.model.EmployeeCourse;
import com.obsania.training.management.model.ProfessionRating;
import com.obsania.training.management.model.RatingForm;
import com.obsania.training.management.model.StageRating;
import com.obsania.training.management.model.TheoryRating;
import com.obsania.training.management.model.TrainingCode;
import com.obsania.training.management.repository.AttitudeRatingRepository;
import com.obsania.training.management.repository.CoursePhaseRepository;
import com.obsania.training.management.repository.CourseRepository;
import com.obsania.training.management.repository.EmployeeCourseRepository;
import com.obsania.training.management.repository.ProfessionRatingRepository;
import com.obsania.training.management.repository.RatingFormRepository;
import com.obsania.training.management.repository.StageRatingRepository;
import com.obsania.training.management.repository.TheoryRatingRepository;
import com.obsania.training.management.repository.TrainingCodeRepository;
import com.obsania.training.management.service.CoursePhaseService;
import com.obsania.training.management.service.CourseService;
import com.obsania.training.management.service.EmployeeCourseService;

import java.io.IOException;
import java.net.URLDecoder;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.transaction.Transactional;

import org.apache.commons.lang.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;

@Service
public class CourseServiceImpl implements CourseService {
	private static final Logger log = LoggerFactory.getLogger(CourseServiceImpl.class);
	/**
	 * Parses the decoded filter JSON into a CourseFilterDto in filterCourse.
	 */
	@Autowired
	private ObjectMapper objectMapper;
	
	/**
	 * Runs the listing, count, department and id-search SQL as plain text queries.
	 */
	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	@Autowired
	private CourseRepository courseRepository;
	@Autowired
	private EmployeeCourseRepository employeeCourseRepository;
	@Autowired
	private ResourceClient resourceClient;
	@Autowired
	private DataIngestionClient dataIngestionClient;
	@Autowired
	private CourseMapper courseMapper;
	@Autowired
	private EmployeeCourseMapper employeeCourseMapper;
	@Autowired
	private CoursePhaseMapper coursePhaseMapper;
	@Autowired
	private CoursePhaseRepository coursePhaseRepository;
	@Autowired
	TrainingCodeRepository trainingCodeRepository;
	@Autowired
	ProfessionRatingRepository professionRatingRepository;
	@Autowired
	TheoryRatingRepository theoryRatingRepository;
	@Autowired
	StageRatingRepository stageRatingRepository;	
	@Autowired
	LogClient logClient;
	@Autowired
	CoursePhaseService coursePhaseService;
	@Autowired
	RatingFormRepository ratingFormRepository;
	@Autowired
	EmployeeCourseService employeeCourseService;
	@Autowired
	AttitudeRatingRepository attitudeRatingRepository;
	@Autowired
	NamedParameterJdbcTemplate namedParameterJdbcTemplate;	

	/**
	 * Filter course
	 */
	@Override
	public PageDto<CourseListingDto> filterCourse(String filter, int page, int size, String sortBy, String sortOrder)
			throws SviException, JsonParseException, JsonMappingException, IOException {
		// Returned on every path; failures leave it with an empty content list rather than
		// throwing.
		PageDto<CourseListingDto> response = new PageDto<CourseListingDto>();
		try {
			// sortBy and sortOrder go straight into the SQL text, so only plain column names and directions are accepted
			if (sortBy == null || !sortBy.matches("[A-Za-z0-9_.]+") || sortOrder == null
					|| !sortOrder.matches("(?i)(asc|desc)?")) {
				response.setContent(new ArrayList<>());
				return response;
			}
			// The filter arrives URL-encoded, so it is decoded as UTF-8 before Jackson binds it;
			// filterBuilder then yields the SELECT and WHERE text that the clauses below extend.
			String decodedQuery = URLDecoder.decode(filter, "UTF-8");
			CourseFilterDto filterDto = objectMapper.readValue(decodedQuery, CourseFilterDto.class);
			String query = filterDto.filterBuilder();
			StringBuilder queryBuilder =  new StringBuilder(query);
			// Grouping, ordering and paging are appended to the filterBuilder text, so that text
			// must end where a GROUP BY can follow. Paging is zero-based: page 2 and size 10 give
			// OFFSET 20 ROWS FETCH NEXT 10 ROWS ONLY. A negative page drops the OFFSET and a size
			// of zero or less drops the FETCH; ORDER BY is always present.
			queryBuilder.append(" GROUP BY c.course_id, c.information , tc.training_code_id , o.object_name , count_employee.number_of_employee, c.start_date, c.end_date , "
					+ "c.updated , c.updated_by ")
			.append(String.format(" ORDER BY %s %s",sortBy,sortOrder))
			.append(page >= 0 ? String.format(" OFFSET %d ROWS", (page * size)) : " ")
			.append(size > 0 ? String.format(" FETCH NEXT %d ROWS ONLY", size) : " ");
			System.out.println("query " + queryBuilder.toString());
			// Columns are read by name, so every alias below must appear in the select list the
			// filter builds.
			List<CourseListingDto> courses = jdbcTemplate.query(queryBuilder.toString(), new RowMapper<CourseListingDto>() {
				@Override
				public CourseListingDto mapRow(ResultSet rs, int rowNum) throws SQLException {
					CourseListingDto courseDto = new CourseListingDto();
					// set những thông tin cần trả về ở đây 
					courseDto.setCourseId(rs.getString("course_id"));
					courseDto.setInformation(rs.getString("information"));
					courseDto.setObjectName(rs.getString("object_name"));
					courseDto.setTrainingCodeId(rs.getString("training_code_id"));
					courseDto.setStartDate(rs.getTimestamp("start_date"));
					courseDto.setEndDate(rs.getTimestamp("end_date"));
					// getInt turns a SQL NULL employee count into 0.
					courseDto.setNumberOfEmployee(rs.getInt("number_of_employee"));
					courseDto.setUpdated(rs.getTimestamp("updated"));
					courseDto.setUpdatedBy(rs.getString("updated_by"));
					return courseDto;
				}

			});

			response.setContent(courses);
			response.setNumber(page);
			response.setSize(size);
			
			// The count query comes from the same filter without grouping or paging, so it gives
			// the total match count rather than the size of this page.
			int totalItem  = jdbcTemplate.queryForObject(filterDto.filterBuilderCount(),Integer.class);
			System.out.println(filterDto.filterBuilderCount());
			response.setNumberOfElements(totalItem);
			// Ceiling division: 25 items with size 10 give 2 + 1 = 3 pages. A size of 0 throws
			// ArithmeticException here, which the catch turns into an empty content list.
			response.setTotalPages(totalItem/size + (totalItem%size > 0 ? 1 : 0));

		}catch(Exception e) {
			e.printStackTrace();
			response.setContent(new ArrayList<>());
		}
		return response;
	}

	/**
	 * delete course by courseId
	 */
	@Override
	public Long deleteCourseByCourseId(String courseId, HttpServletRequest request) {
		// Holds the number of deleted course rows, or Contants.TRAINING_CODE_IS_USING when the
		// course has ratings and is kept.
		Long number = 0L;

		try {
			// A course whose enrolled staff have any stage, attitude, profession or theory rating
			// is not deleted, and no log entry is written.
			boolean isUsing = validateCourseIsUsing(courseId);
			if (isUsing) {
				number = Contants.TRAINING_CODE_IS_USING;
			} else {
				number = deleteCourse(courseId, number);
				String userCreated = SecurityContextHolder.getContext().getAuthentication().getName();
				// The audit entry is written only on the deletion path, using the current
				// principal's name and the request's "ip" header.
				createLog(courseId, LogEnum.DELETE_COURSE.getCode(), null, userCreated, request.getHeader("ip"));
			}

		} catch (Exception e) {
			// Every checked or unchecked failure leaves the method as a RuntimeException wrapping
			// the cause.
			throw new RuntimeException(e);
		}

		return number;
	}

	/**
	 * Saves the course with its links and phases first, then logs the creation under the DTO's
	 * course id.
	 */
	@Override
	public Course createCourse(CourseCreateDto courseCreateDto, HttpServletRequest request) {
		String userCreated = SecurityContextHolder.getContext().getAuthentication().getName();
		Course savedCourse = saveCourse(courseCreateDto, userCreated);
		createLog(courseCreateDto.getCourseId(), LogEnum.CREATE_COURSE.getCode(), null, userCreated,
				request.getHeader("ip"));
		return savedCourse;
	}

	/**
	 * Dates in the DTO are epoch milliseconds; the start date is always converted, while end and
	 * request dates are set only when present. Created and updated audit fields both start as now
	 * and the current user.
	 */
	private Course saveCourse(CourseCreateDto courseCreateDto, String userCreated) {
		Course course = courseMapper.courseCreateDtoToCourse(courseCreateDto);
		course.setStartDate(new Date(courseCreateDto.getDateStart()));
		if (!Objects.isNull(courseCreateDto.getDateEnd())) {
			course.setEndDate(new Date(courseCreateDto.getDateEnd()));
		}
		if (!Objects.isNull(courseCreateDto.getDateRequest())) {
			course.setRequestDate(new Date(courseCreateDto.getDateRequest()));
		}
		course.setCreated(new Date());
		course.setCreatedBy(userCreated);
		course.setUpdated(new Date());
		course.setUpdatedBy(userCreated);
		// The course is saved before its children so the saved course id can be written into every
		// link and phase row.
		Course savedCourse = courseRepository.save(course);
		List<EmployeeCourse> employeeCourses = new ArrayList<>();
		// Each entry in listStaff, duplicates included, becomes one EmployeeCourse row.
		for (String staffId : courseCreateDto.getListStaff()) {
			EmployeeCourseDto employeeCourseDto = new EmployeeCourseDto();
			employeeCourseDto.setCourseId(savedCourse.getCourseId());
			employeeCourseDto.setEmployeeId(staffId);
			employeeCourseDto.setCreated(new Date());
			employeeCourseDto.setCreatedBy(userCreated);
			employeeCourseDto.setUpdated(new Date());
			EmployeeCourse employeeCourse = employeeCourseMapper.employeeCourseDtoToEmployeeCourse(employeeCourseDto);
			employeeCourses.add(employeeCourse);
		}
		employeeCourseRepository.saveAll(employeeCourses);
		List<CoursePhase> coursePhases = new ArrayList<>();
		// Each request phase passes through a CoursePhaseDto so the course id and audit fields can
		// be set before it is mapped to the entity.
		for (CoursePhaseCreateCourseDto phaseCreateCourse : courseCreateDto.getListPhase()) {
			CoursePhaseDto coursePhaseDto = coursePhaseMapper
					.coursePhaseCreateCourseDtoToCoursePhaseDto(phaseCreateCourse);
			coursePhaseDto.setCourseId(savedCourse.getCourseId());
			coursePhaseDto.setCreated(new Date());
			coursePhaseDto.setCreatedBy(userCreated);
			coursePhaseDto.setUpdated(new Date());
			CoursePhase coursePhase = coursePhaseMapper.coursePhaseDtoToCoursePhase(coursePhaseDto);
			coursePhases.add(coursePhase);
		}
		coursePhaseRepository.saveAll(coursePhases);
		return savedCourse;
	}

	/**
	 * Collects offending ids per category into sets, so duplicates are reported once; an all-empty
	 * result means the request is valid. For creation, a course id that already exists is the
	 * error.
	 */
	@Override
	public ValidateCreateCourseDto validateCreateCourse(CourseCreateDto courseCreateDto) {
		Set<String> courseId = new HashSet<String>();
		Set<String> phaseId = new HashSet<String>();
		Set<String> departmentId = new HashSet<String>();
		Set<String> staffs = new HashSet<String>();
		Set<String> trainingCode = new HashSet<String>();
		Set<String> objectId = new HashSet<String>();
		Set<String> ratingFormId = new HashSet<String>();
		// validate courseId
		Course course = courseRepository.findByCourseId(courseCreateDto.getCourseId());
		if (!Objects.isNull(course)) {
			courseId.add(courseCreateDto.getCourseId());
		}
		// validate DepartmentId
		String sqlDepartment = "SELECT department_id FROM Department WHERE department_id = ?";
		// Department existence is checked with a bound parameter; an empty result marks the id as
		// unknown.
		List<String> department = jdbcTemplate.queryForList(sqlDepartment,
				new Object[] { courseCreateDto.getDepartmentId() }, String.class);
		if (department.isEmpty()) {
			departmentId.add(courseCreateDto.getDepartmentId());
		}
		// validate objectId
		List<String> objectIds = dataIngestionClient.getAllObjectsForClient();
		List<String> phaseIds = dataIngestionClient.getAllPhasesForClient();
		// validate objectId của course
		ObjectDto objectDto = dataIngestionClient.getClientObjectById(courseCreateDto.getObjectId());
		if (Objects.isNull(objectDto)) {
			objectId.add(courseCreateDto.getObjectId());
		}
		// Each phase id and object id is added and then removed again if the known list contains
		// it, so only unknown ids stay in the sets.
		for (CoursePhaseCreateCourseDto phase : courseCreateDto.getListPhase()) {
			phaseId.add(phase.getPhaseId());
			if (phaseIds.contains(phase.getPhaseId())) {
				phaseId.remove(phase.getPhaseId());
			}
			objectId.add(phase.getObjectId());
			if (objectIds.contains(phase.getObjectId())) {
				objectId.remove(phase.getObjectId());
			}
			// validate ratingFormId
			RatingForm ratingForm = ratingFormRepository.findByRatingFormId(phase.getRatingFormId());
			if (Objects.isNull(ratingForm)) {
				ratingFormId.add(phase.getRatingFormId());
			}
		}
		// validate staffId
		List<String> staffIds = resourceClient.getIdsOfAllStaffForClient();
		List<String> courseStaffs = new ArrayList<>();
		courseStaffs.addAll(courseCreateDto.getListStaff());
		courseStaffs.removeAll(staffIds);
		staffs = new HashSet<String>(courseStaffs);
		// validate trainingCodeId
		TrainingCode existTrainingCode = trainingCodeRepository
				.findByTrainingCodeIdAndVersion(courseCreateDto.getTrainingCodeId(), courseCreateDto.getTrainingCodeVersion());
		if (Objects.isNull(existTrainingCode)) {
			trainingCode.add(courseCreateDto.getTrainingCodeId());
		}
		// Each set is copied into a list; HashSet gives no defined order for the ids.
		ValidateCreateCourseDto validate = new ValidateCreateCourseDto();
		validate.setCourseId(new ArrayList<String>(courseId));
		validate.setDepartmentId(new ArrayList<String>(departmentId));
		validate.setPhaseId(new ArrayList<String>(phaseId));
		validate.setStaffs(new ArrayList<String>(staffs));
		validate.setTrainingCode(new ArrayList<String>(trainingCode));
		validate.setObjectId(new ArrayList<String>(objectId));
		validate.setRatingForms(new ArrayList<String>(ratingFormId));
		return validate;
	}

	/**
	 * Same checks as validateCreateCourse, except that here the course id must already exist and
	 * is reported when it does not.
	 */
	@Override
	public ValidateCreateCourseDto validateUpdateCourse(CourseUpdateDto courseUpdateDto) {
		Set<String> courseId = new HashSet<String>();
		Set<String> phaseId = new HashSet<String>();
		Set<String> departmentId = new HashSet<String>();
		Set<String> staffs = new HashSet<String>();
		Set<String> trainingCode = new HashSet<String>();
		Set<String> objectId = new HashSet<String>();
		Set<String> ratingFormId = new HashSet<String>();
		// validate courseId
		Course course = courseRepository.findByCourseId(courseUpdateDto.getCourseId());
		if (Objects.isNull(course)) {
			courseId.add(courseUpdateDto.getCourseId());
		}
		// validate DepartmentId
		String sqlDepartment = "SELECT department_id FROM Department WHERE department_id = ?";
		List<String> department = jdbcTemplate.queryForList(sqlDepartment,
				new Object[] { courseUpdateDto.getDepartmentId() }, String.class);
		if (department.isEmpty()) {
			departmentId.add(courseUpdateDto.getDepartmentId());
		}
		// validate objectId
		List<String> objectIds = dataIngestionClient.getAllObjectsForClient();
		List<String> phaseIds = dataIngestionClient.getAllPhasesForClient();
		ObjectDto objectDto = dataIngestionClient.getClientObjectById(courseUpdateDto.getObjectId());
		if (Objects.isNull(objectDto)) {
			objectId.add(courseUpdateDto.getObjectId());
		}
		// Phases here are CoursePhaseInfoDto entries, which may carry an existing coursePhaseId;
		// only their phase, object and rating form ids are checked.
		for (CoursePhaseInfoDto phase : courseUpdateDto.getListPhase()) {
			phaseId.add(phase.getPhaseId());
			if (phaseIds.contains(phase.getPhaseId())) {
				phaseId.remove(phase.getPhaseId());
			}
			objectId.add(phase.getObjectId());
			if (objectIds.contains(phase.getObjectId())) {
				objectId.remove(phase.getObjectId());
			}
			// validate ratingFormId
			RatingForm ratingForm = ratingFormRepository.findByRatingFormId(phase.getRatingFormId());
			if (Objects.isNull(ratingForm)) {
				ratingFormId.add(phase.getRatingFormId());
			}
		}
		// validate staffId
		List<String> staffIds = resourceClient.getIdsOfAllStaffForClient();
		List<String> courseStaffs = new ArrayList<>();
		courseStaffs.addAll(courseUpdateDto.getListStaff());
		courseStaffs.removeAll(staffIds);
		staffs = new HashSet<String>(courseStaffs);
		// validate trainingCodeId
		TrainingCode existTrainingCode = trainingCodeRepository
				.findByTrainingCodeIdAndVersion(courseUpdateDto.getTrainingCodeId(), courseUpdateDto.getTrainingCodeVersion());
		if (Objects.isNull(existTrainingCode)) {
			trainingCode.add(courseUpdateDto.getTrainingCodeId());
		}
		ValidateCreateCourseDto validate = new ValidateCreateCourseDto();
		validate.setCourseId(new ArrayList<String>(courseId));
		validate.setDepartmentId(new ArrayList<String>(departmentId));
		validate.setPhaseId(new ArrayList<String>(phaseId));
		validate.setStaffs(new ArrayList<String>(staffs));
		validate.setTrainingCode(new ArrayList<String>(trainingCode));
		validate.setObjectId(new ArrayList<String>(objectId));
		validate.setRatingForms(new ArrayList<String>(ratingFormId));
		return validate;
	}

	/**
	 * Builds the full view of a stored course, or null when the id is unknown. updateCourse calls
	 * it before and after its writes, and getCourseDetail builds on it.
	 */
	@Override
	public CourseInfoDto getCourseInfo(String courseId) {
		Course course = courseRepository.findByCourseId(courseId);
		if (Objects.isNull(course)) {
			return null;
		}
		CourseInfoDto courseInfoDto = courseMapper.courseToCourseInfoDto(course);
		// Dates go back to epoch milliseconds; the start date is assumed to be set, while end and
		// request dates stay unset when null.
		courseInfoDto.setDateStart(course.getStartDate().getTime());
		if (!Objects.isNull(course.getEndDate())) {
			courseInfoDto.setDateEnd(course.getEndDate().getTime());
		}
		if (!Objects.isNull(course.getRequestDate())) {
			courseInfoDto.setDateRequest(course.getRequestDate().getTime());
		}
		// Staff ids come from the stored links in repository order, one per link row.
		List<EmployeeCourse> employeesCourse = employeeCourseRepository.findByCourseId(courseId);
		List<String> staffIds = new ArrayList<>();
		for (EmployeeCourse employeeCourse : employeesCourse) {
			staffIds.add(employeeCourse.getEmployeeId());
		}
		courseInfoDto.setListStaff(staffIds);
		List<CoursePhase> coursePhases = coursePhaseRepository.findByCourseId(courseId);
		List<CoursePhaseInfoDto> coursePhaseDtos = new ArrayList<>();
		for (CoursePhase coursePhase : coursePhases) {
			CoursePhaseInfoDto coursePhaseInfoDto = coursePhaseMapper.coursePhaseToCoursePhaseInfoDto(coursePhase);
			coursePhaseDtos.add(coursePhaseInfoDto);
		}
		courseInfoDto.setListPhase(coursePhaseDtos);
		return courseInfoDto;
	}

	/**
	 * Maps a LogEnum code to its action, screen and text and sends the entry. An unmatched code
	 * leaves those three fields unset, but the entry is still sent.
	 */
	private void createLog(String courseId, String code, String info, String userId, String clientIp) {
		CreateLogDto createLogDto = new CreateLogDto();
		createLogDto.setIp(clientIp);
		createLogDto.setAccountId(userId);

		if (LogEnum.CREATE_COURSE.getCode().equals(code)) {
			createLogDto.setAction(LogEnum.CREATE_COURSE.getAction());
			createLogDto.setScreen(LogEnum.CREATE_COURSE.getScreen());
			createLogDto.setInformation(LogEnum.CREATE_COURSE.getText() + courseId);

		} else if (LogEnum.UPDATE_COURSE.getCode().equals(code)) {
			createLogDto.setAction(LogEnum.UPDATE_COURSE.getAction());
			createLogDto.setScreen(LogEnum.UPDATE_COURSE.getScreen());
			// Only the update code uses info, which compareInformation fills with comma-separated
			// field labels.
			createLogDto.setInformation(LogEnum.UPDATE_COURSE.getText() + courseId + "\r\n" + "Trường: " + info);

		} else if (LogEnum.DELETE_COURSE.getCode().equals(code)) {
			createLogDto.setAction(LogEnum.DELETE_COURSE.getAction());
			createLogDto.setScreen(LogEnum.DELETE_COURSE.getScreen());
			createLogDto.setInformation(LogEnum.DELETE_COURSE.getText() + courseId);

		} else if (LogEnum.MULTIPLE_DELETE_COURSE.getCode().equals(code)) {
			createLogDto.setAction(LogEnum.MULTIPLE_DELETE_COURSE.getAction());
			createLogDto.setScreen(LogEnum.MULTIPLE_DELETE_COURSE.getScreen());
			createLogDto.setInformation(LogEnum.MULTIPLE_DELETE_COURSE.getText() + courseId);
		}

		// A null or empty user id is replaced by UserEnum.UNKNOWN's text before sending.
		if (createLogDto.getAccountId() == null || createLogDto.getAccountId().isEmpty()) {
			createLogDto.setAccountId(UserEnum.UNKNOWN.getText());
		}
		logClient.saveLog(createLogDto);
	}

	/**
	 * Returns the comma-separated CourseEnum labels of fields that differ; for example, if
	 * information and staff changed the result is the information label, a comma and the staff
	 * label. Information and object id are assumed non-null on the saved side.
	 */
	private String compareInformation(CourseInfoDto savedCourse, CourseInfoDto courseBeforeUpdate) {
		String info = "";
		if (!savedCourse.getInformation().equals(courseBeforeUpdate.getInformation())) {
			info = info + CourseEnum.COURSE_INFORMATION.getText();
		}
		if (!savedCourse.getObjectId().equals(courseBeforeUpdate.getObjectId())) {
			// info is still the initial literal until a label is appended, so this reference check
			// decides whether a separator is needed.
			if (info != "") {
				info = info + ", ";
			}
			info = info + CourseEnum.COURSE_OBJECT.getText();
		}
		Date dateStartSavedCourse = new Date(savedCourse.getDateStart());
		Date dateStartRequest = new Date(courseBeforeUpdate.getDateStart());
		// Dates are compared by calendar day, so a change of time within the same day is not
		// reported.
		if (!DateUtils.isSameDay(dateStartSavedCourse, dateStartRequest)) {
			if (info != "") {
				info = info + ", ";
			}
			info = info + CourseEnum.COURSE_START_DATE.getText();
		}
		if (!Objects.isNull(savedCourse.getDateEnd()) && !Objects.isNull(courseBeforeUpdate.getDateEnd())) {
			Date dateEndSavedCourse = new Date(savedCourse.getDateEnd());
			Date dateEndRequest = new Date(courseBeforeUpdate.getDateEnd());
			if (!DateUtils.isSameDay(dateEndSavedCourse, dateEndRequest)) {
				if (info != "") {
					info = info + ", ";
				}
				info = info + CourseEnum.COURSE_END_DATE.getText();
			}
		} else if (savedCourse.getDateEnd() != courseBeforeUpdate.getDateEnd()) {
			if (info != "") {
				info = info + ", ";
			}
			info = info + CourseEnum.COURSE_END_DATE.getText();
		}
		if (!Objects.isNull(savedCourse.getDateRequest()) && !Objects.isNull(courseBeforeUpdate.getDateRequest())) {
			Date dateRequestSavedCourse = new Date(savedCourse.getDateRequest());
			Date dateRequestRequestDto = new Date(courseBeforeUpdate.getDateRequest());
			if (!DateUtils.isSameDay(dateRequestSavedCourse, dateRequestRequestDto)) {
				if (info != "") {
					info = info + ", ";
				}
				info = info + CourseEnum.COURSE_REQUEST_DATE.getText();
			}
		} else if (savedCourse.getDateRequest() != courseBeforeUpdate.getDateRequest()) {
			if (info != "") {
				info = info + ", ";
			}
			info = info + CourseEnum.COURSE_REQUEST_DATE.getText();
		}
		if (!Objects.isNull(savedCourse.getRequestDepartment())
				&& !Objects.isNull(courseBeforeUpdate.getRequestDepartment())) {
			if (!savedCourse.getRequestDepartment().equals(courseBeforeUpdate.getRequestDepartment())) {
				if (info != "") {
					info = info + ", ";
				}
				info = info + CourseEnum.COURSE_DEPARTMENT_REQUEST.getText();
			}
		} else if (savedCourse.getRequestDepartment() != courseBeforeUpdate.getRequestDepartment()) {
			if (info != "") {
				info = info + ", ";
			}
			info = info + CourseEnum.COURSE_DEPARTMENT_REQUEST.getText();
		}

		// Staff are compared as sets, so order and duplicate links do not count as a change.
		if (!new HashSet<>(savedCourse.getListStaff()).equals(new HashSet<>(courseBeforeUpdate.getListStaff()))) {
			if (info != "") {
				info = info + ", ";
			}
			info = info + CourseEnum.COURSE_STAFF.getText();
		}
		// Sorting in place uses CoursePhaseInfoDto's natural ordering and changes both DTOs'
		// lists. List equality then relies on its equals, so phase order alone is not reported.
		Collections.sort(courseBeforeUpdate.getListPhase());
		Collections.sort(savedCourse.getListPhase());
		if (!courseBeforeUpdate.getListPhase().equals(savedCourse.getListPhase())) {
			if (info != "") {
				info = info + ", ";
			}
			// The phase label is appended only if the lowercased text does not already contain it.
			if (!info.toLowerCase().contains(CourseEnum.COURSE_PHASE.getText()))
				info = info + CourseEnum.COURSE_PHASE.getText();
		}
		// A change in any of the six rating band bounds adds a single summary label.
		if (savedCourse.getNotGoodFrom() != courseBeforeUpdate.getNotGoodFrom()
				|| savedCourse.getNotGoodTo() != courseBeforeUpdate.getNotGoodTo()
				|| savedCourse.getGoodFrom() != courseBeforeUpdate.getGoodFrom()
				|| savedCourse.getGoodTo() != courseBeforeUpdate.getGoodTo()
				|| savedCourse.getOkFrom() != courseBeforeUpdate.getOkFrom()
				|| savedCourse.getOkTo() != courseBeforeUpdate.getOkTo()) {
			if (info != "") {
				info = info + ", ";
			}
			info = info + CourseEnum.COURSE_SUMMARY.getText();
		}
		return info;
	}

	/**
	 * Order matters: the before-snapshot is read before any write, and the after-snapshot only
	 * after links and phases are saved. Otherwise the diff for the log would compare state that is
	 * already changed.
	 */
	@Override
	public Course updateCourse(CourseUpdateDto courseUpdateDto, HttpServletRequest request) {
		String userCreated = SecurityContextHolder.getContext().getAuthentication().getName();
		// The mapper builds a fresh entity from the request, so creation audit fields must be
		// copied from the stored row below.
		Course course = courseMapper.courseUpdateDtoToCourse(courseUpdateDto);
		CourseInfoDto courseBeforeUpdate = getCourseInfo(courseUpdateDto.getCourseId());
		course.setStartDate(new Date(courseUpdateDto.getDateStart()));
		if (!Objects.isNull(courseUpdateDto.getDateEnd())) {
			course.setEndDate(new Date(courseUpdateDto.getDateEnd()));
		}
		if (!Objects.isNull(courseUpdateDto.getDateRequest())) {
			course.setRequestDate(new Date(courseUpdateDto.getDateRequest()));
		}
		// Precondition: the course must exist, as validateUpdateCourse reports, or getCreated
		// throws on the null result.
		Course courseCreated = courseRepository.findByCourseId(courseUpdateDto.getCourseId());
		course.setCreated(courseCreated.getCreated());
		course.setCreatedBy(courseCreated.getCreatedBy());
		course.setUpdated(new Date());
		course.setUpdatedBy(userCreated);
		
		// Khi khoá đánh giá thái độ, tất cả giá trị thái độ của các học viên trong nhóm bị xoá
		if (!course.getIsRatingAttitude()) {
			List<EmployeeCourse> employeesOfCourse = employeeCourseRepository.findByCourseId(course.getCourseId());
			for (EmployeeCourse employeeCourse : employeesOfCourse) {
				attitudeRatingRepository.deleteByEmployeeCourseId(employeeCourse.getEmployeeCourseId());
			}
		}
		
		// The course row is saved before any staff or phase changes.
		Course savedCourse = courseRepository.save(course);
		// Existing links are read after attitude ratings are removed; their employee ids drive the
		// add and remove step below.
		List<EmployeeCourse> employeeCoursesExist = employeeCourseRepository.findByCourseId(courseUpdateDto.getCourseId());
		List<String> employeeExistId = new ArrayList<>();
		for (EmployeeCourse employeeCourse : employeeCoursesExist) {
			employeeExistId.add(employeeCourse.getEmployeeId());
		}
		// Xoá học viên không tồn tại trong request ra khỏi DB
		for (String existStaff : employeeExistId) {
            // The loop walks employeeExistId, so changing the request's listStaff inside it is
            // safe. For example, existing [A, B] and request [B, C] delete A's link and leave [C]
            // to be added; remove drops only the first matching entry.
            if (!courseUpdateDto.getListStaff().contains(existStaff)) {
                employeeCourseService.deleteCourseEmployeeByEmployeeId(existStaff, courseUpdateDto.getCourseId());
            } else {
            	// Chỉ giữ lại những học viên mới trong request
            	courseUpdateDto.getListStaff().remove(existStaff);
            }
		}
		// New links are built only for staff ids left in the request after the loop.
		List<EmployeeCourse> employeeCourses = new ArrayList<>();
		for (String staffId : courseUpdateDto.getListStaff()) {
			EmployeeCourseDto employeeCourseDto = new EmployeeCourseDto();
			employeeCourseDto.setCourseId(savedCourse.getCourseId());
			employeeCourseDto.setEmployeeId(staffId);
			employeeCourseDto.setCreated(new Date());
			employeeCourseDto.setCreatedBy(userCreated);
			employeeCourseDto.setUpdated(new Date());
			EmployeeCourse employeeCourse = employeeCourseMapper.employeeCourseDtoToEmployeeCourse(employeeCourseDto);
			employeeCourses.add(employeeCourse);
		}
		
		employeeCourseRepository.saveAll(employeeCourses);
		List<CoursePhase> coursePhases = new ArrayList<>();
		// A phase without coursePhaseId is new and goes through a CoursePhaseDto. One with an id
		// is mapped directly with that id kept, and its created date and creator are reset to now
		// and the current user.
		for (CoursePhaseInfoDto phaseCreateCourse : courseUpdateDto.getListPhase()) {
			if (Objects.isNull(phaseCreateCourse.getCoursePhaseId())) {
				CoursePhaseDto coursePhaseDto = coursePhaseMapper
						.coursePhaseInfoDtoToCoursePhaseDto(phaseCreateCourse);
				coursePhaseDto.setCourseId(courseUpdateDto.getCourseId());
				coursePhaseDto.setCreated(new Date());
				coursePhaseDto.setCreatedBy(userCreated);
				coursePhaseDto.setUpdated(new Date());
				CoursePhase coursePhase = coursePhaseMapper.coursePhaseDtoToCoursePhase(coursePhaseDto);
				coursePhases.add(coursePhase);
			} else {
				phaseCreateCourse.setCourseId(courseUpdateDto.getCourseId());
				phaseCreateCourse.setCreated(new Date());
				phaseCreateCourse.setUpdated(new Date());
				phaseCreateCourse.setCreatedBy(userCreated);
				CoursePhase coursePhase = coursePhaseMapper.coursePhaseInfoDtoToCoursePhase(phaseCreateCourse);
				coursePhases.add(coursePhase);
			}
		}
		// Phases listed in coursePhaseIds are deleted before the remaining phases are saved.
		coursePhaseService.deletePhasesOfCourse(courseUpdateDto.getCoursePhaseIds());
		coursePhaseRepository.saveAll(coursePhases);
		// Re-read after all writes so the diff sees the stored staff and phase lists.
		CourseInfoDto savedDto = getCourseInfo(savedCourse.getCourseId());
		
		String info = compareInformation(savedDto, courseBeforeUpdate);
		// An empty diff passes null as info, and a non-empty one passes the label list to the
		// update log.
		if (StringUtils.isEmpty(info)) {
			createLog(courseUpdateDto.getCourseId(), LogEnum.UPDATE_COURSE.getCode(), null, userCreated,
					request.getHeader("ip"));
		} else {
			createLog(courseUpdateDto.getCourseId(), LogEnum.UPDATE_COURSE.getCode(), info, userCreated,
					request.getHeader("ip"));
		}
		return savedCourse;
	}
	/**
	 * True when at least one course references that exact training code id and version.
	 */
	@Override
	public boolean isTrainingCodeUsingInCourse(String trainingCodeId,int trainingCodeVersion) throws SviException {
		boolean isUsing = false;
		List<Course> courses = courseRepository.findByTrainingCodeIdAndTrainingCodeVersion(trainingCodeId,trainingCodeVersion);
		if(courses != null && courses.size() > 0) {
			isUsing = true;
		}
		return isUsing;
	}

	/**
	 * Extends getCourseInfo with each phase's name. It makes one remote getPhaseForClient call per
	 * phase, and each phase must be returned by that client for its id and name to be copied.
	 */
	@Override
	public CourseDetailDto getCourseDetail(String courseId) {
		CourseInfoDto courseInfo = getCourseInfo(courseId);
		if (Objects.isNull(courseInfo)) {
			return null;
		}
		CourseDetailDto courseDetail = courseMapper.courseInfoDtoToCourseDetailDto(courseInfo);
		List<CoursePhaseDetailDto> coursePhaseDetails = new ArrayList<>();
		for (CoursePhaseInfoDto coursePhaseInfo: courseInfo.getListPhase()) {
			CoursePhaseDetailDto coursePhaseDetail = coursePhaseMapper.coursePhaseInfoDtoToCoursePhaseDetailDto(coursePhaseInfo);
			PhaseDto phase = dataIngestionClient.getPhaseForClient(coursePhaseInfo.getPhaseId());
			PhaseListingNameDto phaseNameDto = new PhaseListingNameDto(phase.getPhaseId(), phase.getPhaseName());
			coursePhaseDetail.setPhase(phaseNameDto);
			coursePhaseDetails.add(coursePhaseDetail);
		}
		courseDetail.setListPhases(coursePhaseDetails);
		return courseDetail;
	}
	
	/**
	 * Loads every Course entity only to collect the ids.
	 */
	@Override
	public List<String> getAllCourseIds() {
		List<Course> courses = courseRepository.findAll();
		List<String> courseIds = new ArrayList<>();
		for (Course course : courses) {
			courseIds.add(course.getCourseId());
		}
		return courseIds;
	}

	/**
	 * A null or empty id returns all course ids. Any other input must match the regex: one letter,
	 * digit, underscore or hyphen, then word characters. A failed match runs a condition that is
	 * never true, so "A-1" returns an empty list while "-A1" matches. A passing id is used as a
	 * substring search: "C01" becomes LIKE '%C01%'.
	 */
	@Override
	public List<String> filterCourseId(String id) {
		String query = null;
		String regex = "[A-Za-z0-9_-]\\w*";
		if (Objects.isNull(id) || id.isEmpty()) {
			query = "SELECT course_id from Course";

		} else {
			if (!id.matches(regex)) {
				query = "SELECT course_id from Course where 1 = 2";
			} else {
				query = "SELECT course_id from Course where course_id LIKE '%" + id + "%'";
			}
		}
		List<String> courseIds = jdbcTemplate.queryForList(query, String.class);

		return courseIds;
	}
	/**
	 * Returns at most two entries, one for unknown ids and one for ids in use. A null DTO or an
	 * empty id list returns an empty list.
	 */
	@Override
	public List<String> validateDeleteMultipleCourses(IdDto idDto) throws SviException {
		List<String> codes = new ArrayList<String>();
		if (idDto == null) {
			return codes;
		}
		try {
			List<String> courseIdsDelete = idDto.getIds();
			if (!(courseIdsDelete == null || courseIdsDelete.isEmpty())) {
				// Unknown ids come first in the result, then ids in use.
				String coursesNotExist = validateListCoursesIsExist(courseIdsDelete);
				if (coursesNotExist != null && !coursesNotExist.isEmpty())
					codes.add(coursesNotExist);
				String coursesUsing = validateListCoursesIsUsing(courseIdsDelete);
				if (coursesUsing != null && !coursesUsing.isEmpty())
					codes.add(coursesUsing);
			}

		} catch (Exception e) {
			// Any failure in the checks leaves the method wrapped in a RuntimeException.
			throw new RuntimeException(e);
		}
		return codes;
	}
	/**
	 * Joins unknown ids with ", " and passes the result through Utils.truncateCommaLastIndex with
	 * the "NE" code.
	 */
	private String validateListCoursesIsExist(List<String> courseIdsDelete) {
		String coursesNotExist = "";
		List<String> allCourseIds = getAllCourseIds();
		if (allCourseIds != null && allCourseIds.size()>0) {
			for (String courseId : courseIdsDelete) {
				if (!allCourseIds.contains(courseId)) {
					coursesNotExist += courseId + ", ";
				}
			}
		} else {
			for (String courseId : courseIdsDelete) {
				coursesNotExist += courseId + ", ";
			}
		}
		coursesNotExist = Utils.truncateCommaLastIndex(coursesNotExist, "NE");
		return coursesNotExist;
	}
	/**
	 * Runs the rating check for each id, including unknown ones; those have no links and so never
	 * count as in use.
	 */
	private String validateListCoursesIsUsing(List<String> courseIdsDelete) {
		String coursesUsing = "";
		boolean isCourseUsing = false;
		for (String courseId : courseIdsDelete) {
			isCourseUsing = validateCourseIsUsing(courseId);
			if (isCourseUsing) {
				coursesUsing += courseId + ", ";
			}
		}
		// The joined ids are passed through Utils.truncateCommaLastIndex with the in-use code.
		coursesUsing = Utils.truncateCommaLastIndex(coursesUsing, CourseEnum.IS_USING_COURSE.getCode());
		return coursesUsing;
	}

	/**
	 * A course counts as in use if any enrolled link has at least one rating of the four kinds.
	 * This takes four queries per link, and all rows are collected although only emptiness decides
	 * the result.
	 */
	private boolean validateCourseIsUsing(String courseId) {
		boolean isUsing = false;
		List<StageRating> stageRatings = new ArrayList<>();
		List<AttitudeRating> attitudeRatings = new ArrayList<>();
		List<ProfessionRating> professionRatings = new ArrayList<>();
		List<TheoryRating> theoryRatings = new ArrayList<>();
		List<EmployeeCourse> employeeCourse = employeeCourseRepository.findByCourseId(courseId);
		for (EmployeeCourse employee : employeeCourse) {
			stageRatings.addAll(stageRatingRepository.findByEmployeeCourseId(employee.getEmployeeCourseId()));
			attitudeRatings.addAll(attitudeRatingRepository.findByEmployeeCourseId(employee.getEmployeeCourseId()));
			professionRatings.addAll(professionRatingRepository.findByEmployeeCourseId(employee.getEmployeeCourseId()));
			theoryRatings.addAll(theoryRatingRepository.findByEmployeeCourseId(employee.getEmployeeCourseId()));
		}

		if (!stageRatings.isEmpty() || !attitudeRatings.isEmpty() || !professionRatings.isEmpty()
				|| !theoryRatings.isEmpty()) {
			isUsing = true;
		}
		return isUsing;
	}
	/**
	 * Deletes every listed id inside one transaction, without the rating check that
	 * deleteCourseByCourseId makes, and writes a single log entry for the batch.
	 */
	@Override
	@Transactional
	public Long deleteMultipleCourses(IdDto idDto, HttpServletRequest request) throws SviException {
		Long number = 0L;
		String courses = "";
		if (idDto == null) {
			return number;
		}
		try {
			List<String> courseIds = idDto.getIds();
			if (!(courseIds == null || courseIds.isEmpty())) {
				for (String courseId : courseIds) {
					// number accumulates the deleted course rows across all ids.
					number = deleteCourse(courseId, number);
					courses += courseId + ", ";
				}
			}

			// Strips the trailing separator: "A, B, " becomes "A, B".
			if (courses.trim().endsWith(",")) {
				courses = courses.substring(0, courses.lastIndexOf(","));
			}
			// The log is written once, with the joined id list in place of a single course id.
			if (!courses.isEmpty()) {
				String createdBy = SecurityContextHolder.getContext().getAuthentication().getName();
				createLog(courses, LogEnum.MULTIPLE_DELETE_COURSE.getCode(), null, createdBy,
						request.getHeader("ip"));
			}

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return number;
	}
	
	/**
	 * Removes the links and phases of the course before the course row. It returns the input count
	 * plus the rows deleteByCourseId reports; for example, an input of 2 with one course row
	 * deleted gives 3.
	 */
	private Long deleteCourse(String courseId, Long numberInput) {
		Long number = numberInput;
		List<EmployeeCourse> employeeCourse = employeeCourseRepository.findByCourseId(courseId);
		List<CoursePhase> coursePhases = coursePhaseRepository.findByCourseId(courseId);
		for (EmployeeCourse employee : employeeCourse) {
			employeeCourseRepository.delete(employee);
		}
		for (CoursePhase coursePhase : coursePhases) {
			coursePhaseRepository.delete(coursePhase);
		}
		number += courseRepository.deleteByCourseId(courseId);
		return number;
	}
}
