/*
 * Saves a staff member's course ratings of four kinds (attitude, profession, theory and stage),
 * rebuilds that staff member's full rating view, lists the course's staff with scores, and checks
 * a submission before it is saved. submitRating stamps the audit fields on each row, saves each
 * kind with one batch call, writes a log entry through createLog, and then returns the result of
 * getRatingOfStaff for the same staff and course. getRatingOfStaff builds its view from
 * CourseService course info, names looked up through DataIngestionClient and ResourceClient, and
 * saved rows from the repositories. Its scores come from database functions called through
 * NamedParameterJdbcTemplate, usually with the rating ids joined into one string that ends in a
 * comma. Shown scores are rounded to two decimals with the shared per-thread scoreFormat.
 */
package com.obsania.training.management.service.impl;

import com.obsania.common.enums.LogEnum;
import com.obsania.common.enums.RatingEnum;
import com.obsania.common.enums.UserEnum;
import com.obsania.common.exceptions.SviException;
import com.obsania.data.ingestion.dto.ObjectDto;
import com.obsania.data.ingestion.dto.PhaseDto;
import com.obsania.data.ingestion.dto.RatingItemActiveDto;
import com.obsania.data.ingestion.dto.RatingItemAttitudeDto;
import com.obsania.data.ingestion.dto.StageDto;
import com.obsania.data.ingestion.interfaces.DataIngestionClient;
import com.obsania.log.management.dto.CreateLogDto;
import com.obsania.log.management.interfaces.LogClient;
import com.obsania.resource.management.dto.ProductListingDto;
import com.obsania.resource.management.dto.StaffRatingListDto;
import com.obsania.resource.management.interfaces.ResourceClient;
import com.obsania.training.management.dto.AttitudeRatingItemDto;
import com.obsania.training.management.dto.AttitudeRatingSubmitDto;
import com.obsania.training.management.dto.CourseInfoDto;
import com.obsania.training.management.dto.CoursePhaseInfoDto;
import com.obsania.training.management.dto.CourseRatingInfoDto;
import com.obsania.training.management.dto.PhaseProfessionRatingDto;
import com.obsania.training.management.dto.PhaseStageRatingDto;
import com.obsania.training.management.dto.ProfessionRatingPhaseDto;
import com.obsania.training.management.dto.ProfessionRatingSubmitDto;
import com.obsania.training.management.dto.RatingAttitudeDto;
import com.obsania.training.management.dto.RatingDto;
import com.obsania.training.management.dto.RatingSubmitDto;
import com.obsania.training.management.dto.StaffRatingDto;
import com.obsania.training.management.dto.StaffScoreDto;
import com.obsania.training.management.dto.StageDuplicateProductDto;
import com.obsania.training.management.dto.StageRatingPhaseDto;
import com.obsania.training.management.dto.StageRatingSubmitDto;
import com.obsania.training.management.dto.TheoryRatingPhaseDto;
import com.obsania.training.management.dto.TheoryRatingSubmitDto;
import com.obsania.training.management.dto.ValidateRatingDto;
import com.obsania.training.management.mapper.AttitudeRatingMapper;
import com.obsania.training.management.mapper.ProfessionRatingMapper;
import com.obsania.training.management.mapper.StageRatingMapper;
import com.obsania.training.management.mapper.TheoryRatingMapper;
import com.obsania.training.management.model.AttitudeRating;
import com.obsania.training.management.model.CoursePhase;
import com.obsania.training.management.model.EmployeeCourse;
import com.obsania.training.management.model.ProfessionRating;
import com.obsania.training.management.model.RatingForm;
import com.obsania.training.management.model.StageRating;
import com.obsania.training.management.model.TheoryRating;
import com.obsania.training.management.model.TrainingCodeStage;
import com.obsania.training.management.repository.AttitudeRatingRepository;
import com.obsania.training.management.repository.CoursePhaseRepository;
import com.obsania.training.management.repository.CourseRepository;
import com.obsania.training.management.repository.EmployeeCourseRepository;
import com.obsania.training.management.repository.ProfessionRatingRepository;
import com.obsania.training.management.repository.RatingFormRepository;
import com.obsania.training.management.repository.StageRatingRepository;
import com.obsania.training.management.repository.TheoryRatingRepository;
import com.obsania.training.management.repository.TrainingCodeStageRepository;
import com.obsania.training.management.service.CourseService;
import com.obsania.training.management.service.RatingService;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;

/**
 * Spring service bean whose fields hold only injected collaborators, the logger and the per-thread
 * format, so no per-request state is kept between calls.
 */
@Service
public class RatingServiceImpl implements RatingService {
    private static final Logger log = LoggerFactory.getLogger(RatingServiceImpl.class);
    /**
     * Supplies the course info that getRatingOfStaff and getRatingInfoOfCourse read first: grade
     * bands, object, training code, attitude flag and phase list.
     */
    @Autowired
    CourseService courseService;

    /**
     * Supplies staff names and departments for getRatingOfStaff, and product names for saved stage
     * rows.
     */
    @Autowired
    ResourceClient resourceClient;

    @Autowired
    RatingFormRepository ratingFormRepository;

    @Autowired
    EmployeeCourseRepository employeeCourseRepository;

    @Autowired
    TheoryRatingRepository theoryRatingRepository;

    /**
     * Looks up object, phase, stage and rating item data by id. getRatingOfStaff calls it once for
     * each saved row in several sections, so the number of calls grows with the number of rows.
     */
    @Autowired
    DataIngestionClient dataIngestionClient;

    /**
     * Stages defined for a training code version and department, used to offer blank stage rows
     * when a staff member has nothing saved for a stage phase.
     */
    @Autowired
    TrainingCodeStageRepository trainingCodeStageRepository;

    @Autowired
    StageRatingRepository stageRatingRepository;

    @Autowired
    ProfessionRatingRepository professionRatingRepository;

    @Autowired
    AttitudeRatingRepository attitudeRatingRepository;

    /**
     * Runs every scoring query in this class with named parameters. Most calls pass a single
     * string of rating ids, each followed by a comma.
     */
    @Autowired
    NamedParameterJdbcTemplate namedParameterJdbcTemplate;

    @Autowired
    CoursePhaseRepository coursePhaseRepository;

    @Autowired
    JdbcTemplate jdbcTemplate;

    /**
     * Mappers turn submit DTOs into entities in submitRating, and the stage mapper also turns
     * saved StageRating rows into view DTOs in getRatingOfStaff.
     */
    @Autowired
    AttitudeRatingMapper attitudeRatingMapper;

    @Autowired
    ProfessionRatingMapper professionRatingMapper;

    @Autowired
    StageRatingMapper stageRatingMapper;

    @Autowired
    TheoryRatingMapper theoryRatingMapper;

    /**
     * Receives the single log entry that each submitRating call builds through createLog.
     */
    @Autowired
    LogClient logClient;

    @Autowired
    CourseRepository courseRepository;

    // One format per thread, with a dot for decimals whatever the server's locale, as Double.parseDouble reads it
    private static final ThreadLocal<DecimalFormat> scoreFormat = ThreadLocal.withInitial(
            () -> new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)));

    @Override
    public RatingDto getRatingOfCourse(String courseId) throws SviException {
        return null;
    }

    /**
     * Saves the four kinds in a fixed order (attitude, profession, theory, stage), each with one
     * saveAll after its loop, then logs and returns the rebuilt view. A row with a null id counts
     * as new and gets creation and update stamps plus both user fields. A row with an id reloads
     * its stored entity to keep the original creation date, so each non-null id must match a
     * stored row. An empty list of any kind simply saves nothing for that kind.
     */
    @Override
    public RatingDto submitRating(RatingSubmitDto ratingSubmitDto, HttpServletRequest request) {
        List<AttitudeRating> attitudeRatings = new ArrayList<>();
        List<ProfessionRating> professionRatings = new ArrayList<>();
        // Name of the authenticated principal. It goes into createdBy and updatedBy on new rows,
        // into updatedBy on existing ones, and into the log entry, so an authentication must be
        // present in the security context.
        String userCreated = SecurityContextHolder.getContext().getAuthentication().getName();
        List<StageRating> stageRatings = new ArrayList<>();
        List<TheoryRating> theoryRatings = new ArrayList<>();
        for (AttitudeRatingSubmitDto attitudeDto : ratingSubmitDto.getAttitudeRatings()) {
            AttitudeRating attitudeRating = attitudeRatingMapper.attitudeRatingSubmitDtoToAttitudeRating(attitudeDto);
            // A missing attitudeRatingId marks a new attitude row. Otherwise the row is an update
            // of the stored one with that id.
            if (Objects.isNull(attitudeDto.getAttitudeRatingId())) {
                attitudeRating.setCreated(new Date());
                attitudeRating.setUpdated(new Date());
                attitudeRating.setCreatedBy(userCreated);
                attitudeRating.setUpdatedBy(userCreated);
            } else {
                // The stored row is read only for its created date, so an update keeps its
                // original creation time while updated and updatedBy move to now and the current
                // user.
                AttitudeRating attitude = attitudeRatingRepository.findByAttitudeRatingId(attitudeDto.getAttitudeRatingId());
                attitudeRating.setCreated(attitude.getCreated());
                attitudeRating.setUpdated(new Date());
                attitudeRating.setUpdatedBy(userCreated);
            }
            attitudeRatings.add(attitudeRating);
        }

        // All attitude rows are saved in one call after the loop, before any profession row is
        // handled.
        attitudeRatingRepository.saveAll(attitudeRatings);

        // Profession rows follow the same rule as attitude rows: a null id means a new row, and an
        // existing id carries over the stored created date.
        for (ProfessionRatingSubmitDto professionDto : ratingSubmitDto.getProfessionRatings()) {
            ProfessionRating professionRating = professionRatingMapper.professionRatingSubmitDtoToProfessionRating(professionDto);
            if (Objects.isNull(professionDto.getProfessionRatingId())) {
                professionRating.setCreated(new Date());
                professionRating.setUpdated(new Date());
                professionRating.setCreatedBy(userCreated);
                professionRating.setUpdatedBy(userCreated);
            } else {
                ProfessionRating profession = professionRatingRepository.findByProfessionRatingId(professionDto.getProfessionRatingId());
                professionRating.setCreated(profession.getCreated());
                professionRating.setUpdated(new Date());
                professionRating.setUpdatedBy(userCreated);
            }
            professionRatings.add(professionRating);
        }
        professionRatingRepository.saveAll(professionRatings);

        // Theory rows follow the same new-or-update rule and also get a score of 0 when the mapped
        // entity has none, in both branches. Every theory row saved here therefore has a score.
        for (TheoryRatingSubmitDto theoryDto : ratingSubmitDto.getTheoryRatings()) {
            TheoryRating theoryRating = theoryRatingMapper.theoryRatingSubmitDtoToTheoryRating(theoryDto);
            if (Objects.isNull(theoryDto.getTheoryRatingId())) {
                theoryRating.setCreated(new Date());
                theoryRating.setUpdated(new Date());
                theoryRating.setCreatedBy(userCreated);
                theoryRating.setUpdatedBy(userCreated);
                if (Objects.isNull(theoryRating.getScore())) {
                    theoryRating.setScore(0);
                }
            } else {
                TheoryRating theory = theoryRatingRepository.findByTheoryRatingId(theoryDto.getTheoryRatingId());
                theoryRating.setCreated(theory.getCreated());
                theoryRating.setUpdated(new Date());
                theoryRating.setUpdatedBy(userCreated);
                if (Objects.isNull(theoryRating.getScore())) {
                    theoryRating.setScore(0);
                }
            }
            theoryRatings.add(theoryRating);
        }
        theoryRatingRepository.saveAll(theoryRatings);

        // Stage rows follow the same new-or-update rule. They also get defaults for
        // numberOfEmployee and the three numeric fields, which are checked on the submitted DTO
        // rather than on the mapped entity.
        for (StageRatingSubmitDto stageDto : ratingSubmitDto.getStageRatings()) {
            StageRating stageRating = stageRatingMapper.stageRatingSubmitDtoToStageRating(stageDto);
            if (Objects.isNull(stageDto.getStageRatingId())) {
                stageRating.setCreated(new Date());
                stageRating.setUpdated(new Date());
                stageRating.setCreatedBy(userCreated);
                stageRating.setUpdatedBy(userCreated);

                if (Objects.isNull(stageDto.getNumberOfEmployee())) {
                    // A default of 1 keeps numberOfEmployee usable as the divisor of the require
                    // score that getRatingOfStaff computes for saved stage rows.
                    stageRating.setNumberOfEmployee(1);
                }

                if (Objects.isNull(stageDto.getXxHSL())) {
                    // xxHSL, first and second default to 0 so that the rounding in
                    // getRatingOfStaff reads numbers from rows saved here.
                    stageRating.setXxHSL(0D);
                }

                if (Objects.isNull(stageDto.getFirst())) {
                    stageRating.setFirst(0D);
                }

                if (Objects.isNull(stageDto.getSecond())) {
                    stageRating.setSecond(0D);
                }
            } else {
                // The stored stage row supplies only its created date. Each default below is
                // applied again on update, because the submitted DTO may leave these fields empty.
                StageRating stage = stageRatingRepository.findByStageRatingId(stageDto.getStageRatingId());
                stageRating.setCreated(stage.getCreated());
                stageRating.setUpdated(new Date());
                stageRating.setUpdatedBy(userCreated);
                if (Objects.isNull(stageDto.getNumberOfEmployee())) {
                    stageRating.setNumberOfEmployee(1);
                }

                if (Objects.isNull(stageDto.getXxHSL())) {
                    stageRating.setXxHSL(0D);
                }

                if (Objects.isNull(stageDto.getFirst())) {
                    stageRating.setFirst(0D);
                }

                if (Objects.isNull(stageDto.getSecond())) {
                    stageRating.setSecond(0D);
                }
            }
            stageRatings.add(stageRating);
        }

        stageRatingRepository.saveAll(stageRatings);

        // The client IP is read from a request header named ip, not from the connection. When the
        // header is absent, getHeader returns null and the log entry gets a null IP.
        createLog(LogEnum.RATING.getCode(), ratingSubmitDto.getCourseId(),
                ratingSubmitDto.getStaffId(), userCreated, request.getHeader("ip"));

        // Returning the rebuilt view means the caller sees scores that the database functions
        // recompute from the rows just saved.
        return getRatingOfStaff(ratingSubmitDto.getStaffId(), ratingSubmitDto.getCourseId());
    }

    /**
     * Builds and sends one log entry. Only the RATING code fills account, action, screen and
     * information; any other code leaves just the IP set. The information text is the enum text,
     * then the course id, a CRLF line break, a fixed staff label and the staff id. A null or empty
     * account falls back to the UNKNOWN user text before saving.
     */
    private void createLog(String code, String courseId, String staffId, String userId, String clientIp) {
        CreateLogDto createLogDto = new CreateLogDto();
        createLogDto.setIp(clientIp);

        if (LogEnum.RATING.getCode().equals(code)) {
            createLogDto.setAccountId(userId);
            createLogDto.setAction(LogEnum.RATING.getAction());
            createLogDto.setScreen(LogEnum.RATING.getScreen());
            createLogDto.setInformation(LogEnum.RATING.getText() + courseId + "\r\n" + "Nhân viên: " + staffId);
        }
        if (createLogDto.getAccountId() == null || createLogDto.getAccountId().isEmpty()) {
            createLogDto.setAccountId(UserEnum.UNKNOWN.getText());
        }
        logClient.saveLog(createLogDto);
    }

    /**
     * Builds the rating view of one staff member in one course. It starts with the course header
     * and grade bands, then adds an optional attitude section, then per phase the sections chosen
     * by the name of that phase's rating form, and finally the overall score. Saved rows are shown
     * when they exist; otherwise blank rows are built from active rating items or training-code
     * stages so the form can be filled in. Every score comes from a database function except the
     * stage require score, which is computed here.
     */
    @Override
    public RatingDto getRatingOfStaff(String staffId, String courseId) {
        RatingDto ratingDto = new RatingDto();
        // Course info fields are read without null checks, so the course id must resolve to a
        // course.
        CourseInfoDto courseInfo = courseService.getCourseInfo(courseId);

        ratingDto.setCourseId(courseInfo.getCourseId());
        ratingDto.setInformation(courseInfo.getInformation());
        ratingDto.setObjectId(courseInfo.getObjectId());
        ratingDto.setTrainingCodeId(courseInfo.getTrainingCodeId());
        ratingDto.setTrainingCodeVersion(courseInfo.getTrainingCodeVersion());
        ratingDto.setNotGoodFrom(courseInfo.getNotGoodFrom());
        ratingDto.setNotGoodTo(courseInfo.getNotGoodTo());
        ratingDto.setGoodFrom(courseInfo.getGoodFrom());
        ratingDto.setGoodTo(courseInfo.getGoodTo());
        ratingDto.setOkFrom(courseInfo.getOkFrom());
        ratingDto.setOkTo(courseInfo.getOkTo());

        ObjectDto objectCourse = dataIngestionClient.getClientObjectById(courseInfo.getObjectId());
        ratingDto.setObjectName(objectCourse.getObjectName());

        List<StaffRatingDto> staffRatings = new ArrayList<>();

        // The resource client takes a list, but only this one id is sent. The loop below runs once
        // per returned record, and an unknown id yields an empty staffRatings list.
        List<String> staffIds = new ArrayList<>();
        staffIds.add(staffId);
        List<StaffRatingListDto> staffsWithNameList = resourceClient.getStaffsRatingListingForClient(staffIds);
        for (StaffRatingListDto staffWithName : staffsWithNameList) {
            StaffRatingDto staffRatingDto = new StaffRatingDto();
            staffRatingDto.setStaffId(staffWithName.getStaffId());
            staffRatingDto.setStaffName(staffWithName.getStaffName());
            // Stages depend on the staff member's department. They are used only by stage phases
            // that have no saved rows for this enrollment.
            List<TrainingCodeStage> trainingCodeStages = trainingCodeStageRepository.findByTrainingCodeIdAndVersionAndDepartment(courseInfo.getTrainingCodeId(),
                    courseInfo.getTrainingCodeVersion(), staffWithName.getDepartmentId());
            // The enrollment row's employeeCourseId keys every rating lookup below, so the staff
            // member must be enrolled in the course.
            EmployeeCourse employeeCourse = employeeCourseRepository.findByEmployeeIdAndCourseId(staffWithName.getStaffId(), courseId);
            // The course's attitude flag alone decides whether an attitude section is built.
            // Phases are handled whatever its value.
            boolean isAttitude = courseInfo.getIsRatingAttitude();
            if (isAttitude) {
                RatingAttitudeDto attitude = new RatingAttitudeDto();
                List<RatingItemAttitudeDto> attitudeRatingItems = dataIngestionClient.getActiveRatingItemsAttitudeByObject(
                        courseInfo.getObjectId()
                );
                // Collects the ids of saved attitude rows as a string where each id is followed by
                // a comma; for example, ids 5 and 9 give 5,9, with a trailing comma. The string
                // stays empty when nothing is saved and is passed to the database unchanged.
                StringBuilder attitudeRatingIds = new StringBuilder("");

                List<AttitudeRating> savedAttitudeRatings = attitudeRatingRepository.findByEmployeeCourseId(employeeCourse.getEmployeeCourseId());
                // With nothing saved, the section offers one blank item per active attitude rating
                // item of the course object. These items have no rating id, note or marks, which
                // submitRating reads as new rows.
                if (savedAttitudeRatings.isEmpty()) {
                    for (RatingItemAttitudeDto ratingItem : attitudeRatingItems) {
                        AttitudeRatingItemDto attitudeRatingPhaseDto = new AttitudeRatingItemDto();
                        attitudeRatingPhaseDto.setEmployeeCourseId(employeeCourse.getEmployeeCourseId());
                        attitudeRatingPhaseDto.setRatingItemId(ratingItem.getRatingItemId());
                        attitudeRatingPhaseDto.setRatingItemName(ratingItem.getRatingItemName());
                        attitudeRatingPhaseDto.setRatingGroupName(ratingItem.getRatingGroupName());
                        attitude.getListAttitudeRatingItems().add(attitudeRatingPhaseDto);
                    }
                } else {
                    // With saved rows, stored marks and notes are copied and the item's name and
                    // group are looked up again. When the lookup returns null, the item id, name
                    // and group stay unset on that row.
                    for (AttitudeRating attitudeRating : savedAttitudeRatings) {
                        AttitudeRatingItemDto attitudeRatingPhaseDto = new AttitudeRatingItemDto();
                        attitudeRatingPhaseDto.setEmployeeCourseId(attitudeRating.getEmployeeCourseId());
                        attitudeRatingPhaseDto.setNote(attitudeRating.getNote());
                        attitudeRatingPhaseDto.setAttitudeRatingId(attitudeRating.getAttitudeRatingId());
                        attitudeRatingPhaseDto.setPrd(attitudeRating.getPrd());
                        attitudeRatingPhaseDto.setPd(attitudeRating.getPd());
                        RatingItemActiveDto ratingItemAttitude = dataIngestionClient.getRatingItemInfoWithGroupNameForClient(attitudeRating.getRatingItemId());
                        if (!Objects.isNull(ratingItemAttitude)) {
                            attitudeRatingPhaseDto.setRatingItemId(ratingItemAttitude.getRatingItemId());
                            attitudeRatingPhaseDto.setRatingItemName(ratingItemAttitude.getRatingItemName());
                            attitudeRatingPhaseDto.setRatingGroupName(ratingItemAttitude.getRatingGroupName());
                        }
                        // Only saved rows add ids, so the score below is computed from stored
                        // attitude ratings alone.
                        attitudeRatingIds.append(attitudeRating.getAttitudeRatingId() + ",");
                        attitude.getListAttitudeRatingItems().add(attitudeRatingPhaseDto);
                    }
                }
                // Sorting by group name keeps items of one group together. List.sort is stable, so
                // items within a group keep the order built above.
                attitude.getListAttitudeRatingItems().sort(Comparator.comparing(AttitudeRatingItemDto::getRatingGroupName));

                // The attitude final score is computed by a database scalar function from the id
                // string built above. The function returns one value, which may be null.
                String sql = "SELECT dbo.Calculate_Attitude_Rating(:attitude_rating_ids)";
                MapSqlParameterSource paramsAttitudeIds = new MapSqlParameterSource();
                paramsAttitudeIds.addValue("attitude_rating_ids", attitudeRatingIds.toString());
                Double finalScore = namedParameterJdbcTemplate.queryForObject(sql, paramsAttitudeIds, Double.class);
                // A null result leaves finalScore unset. Otherwise the value is formatted to two
                // decimals and parsed back; for example, 7.456 becomes 7.46.
                if (finalScore != null) {
                    attitude.setFinalScore(Double.parseDouble(scoreFormat.get().format(finalScore)));
                }
                staffRatingDto.setAttitudeRating(attitude);
            }

            // Each phase is classified by substring match of its rating form name against three
            // enum texts. A name containing several texts builds several sections, and a phase
            // with no form or no match builds none.
            for (CoursePhaseInfoDto coursePhaseInfoDto : courseInfo.getListPhase()) {
                RatingForm ratingFormOfPhase = ratingFormRepository.findByRatingFormId(coursePhaseInfoDto.getRatingFormId());
                // The object name is fetched for every phase, whether or not a section uses it.
                ObjectDto objectDto = dataIngestionClient.getClientObjectById(coursePhaseInfoDto.getObjectId());
                // Theory phase: exactly one theory row per phase and enrollment is shown. A saved
                // row adds its id, score and note; otherwise a blank row carries only the phase's
                // days, target, coefficient and names.
                if (!Objects.isNull(ratingFormOfPhase) && ratingFormOfPhase.getRatingFormName().contains(RatingEnum.SCORE_RATING.getText())) {
                    TheoryRating theoryRating = theoryRatingRepository.findByEmployeeCourseIdAndCoursePhaseId(employeeCourse.getEmployeeCourseId(),
                            coursePhaseInfoDto.getCoursePhaseId());
                    PhaseDto phaseDto = dataIngestionClient.getPhaseForClient(coursePhaseInfoDto.getPhaseId());
                    if (Objects.isNull(theoryRating)) {
                        TheoryRatingPhaseDto theoryRatingPhaseDto = new TheoryRatingPhaseDto();
                        theoryRatingPhaseDto.setCoursePhaseId(coursePhaseInfoDto.getCoursePhaseId());
                        theoryRatingPhaseDto.setEmployeeCourseId(employeeCourse.getEmployeeCourseId());
                        theoryRatingPhaseDto.setNumberOfDays(coursePhaseInfoDto.getNumberOfDays());
                        theoryRatingPhaseDto.setTarget(coursePhaseInfoDto.getTarget());
                        theoryRatingPhaseDto.setCoefficient(coursePhaseInfoDto.getCoefficient());
                        theoryRatingPhaseDto.setObjectName(objectDto.getObjectName());
                        theoryRatingPhaseDto.setPhaseName(phaseDto.getPhaseName());

                        staffRatingDto.getListPhaseTheory().add(theoryRatingPhaseDto);
                    } else {
                        TheoryRatingPhaseDto theoryRatingPhaseDto = new TheoryRatingPhaseDto();
                        theoryRatingPhaseDto.setCoursePhaseId(theoryRating.getCoursePhaseId());
                        theoryRatingPhaseDto.setEmployeeCourseId(theoryRating.getEmployeeCourseId());
                        theoryRatingPhaseDto.setNumberOfDays(coursePhaseInfoDto.getNumberOfDays());
                        theoryRatingPhaseDto.setTarget(coursePhaseInfoDto.getTarget());
                        theoryRatingPhaseDto.setObjectName(objectDto.getObjectName());
                        theoryRatingPhaseDto.setCoefficient(coursePhaseInfoDto.getCoefficient());
                        // A stored score is shown rounded to two decimals by the shared format. A
                        // null score leaves the view's score unset.
                        if (theoryRating.getScore() != null) {
                            theoryRatingPhaseDto.setScore(Double.parseDouble(scoreFormat.get().format(theoryRating.getScore())));
                        }
                        theoryRatingPhaseDto.setTheoryRatingId(theoryRating.getTheoryRatingId());
                        theoryRatingPhaseDto.setNote(theoryRating.getNote());
                        theoryRatingPhaseDto.setPhaseName(phaseDto.getPhaseName());

                        staffRatingDto.getListPhaseTheory().add(theoryRatingPhaseDto);
                    }
                }

                // Stage phase: the course phase row is loaded for its phase id and percentRequire.
                // Every stage row in the section shows that percentRequire, and the require score
                // is built from it.
                if (!Objects.isNull(ratingFormOfPhase) && ratingFormOfPhase.getRatingFormName().contains(RatingEnum.STAGE_RATING.getText())) {
                    StringBuilder stageRatingIds = new StringBuilder("");
                    CoursePhase coursePhase = coursePhaseRepository.findByCoursePhaseId(coursePhaseInfoDto.getCoursePhaseId());
                    PhaseDto phaseDto = dataIngestionClient.getPhaseForClient(coursePhase.getPhaseId());
                    PhaseStageRatingDto phase = new PhaseStageRatingDto();

                    phase.setCoursePhaseId(coursePhaseInfoDto.getCoursePhaseId());
                    phase.setEmployeeCourseId(employeeCourse.getEmployeeCourseId());
                    phase.setNumberOfDays(coursePhaseInfoDto.getNumberOfDays());
                    phase.setCoefficient(coursePhaseInfoDto.getCoefficient());
                    phase.setTarget(coursePhaseInfoDto.getTarget());
                    phase.setObjectName(objectDto.getObjectName());
                    phase.setPhaseName(phaseDto.getPhaseName());
                    phase.setPercentRequire(coursePhase.getPercentRequire());

                    List<StageRatingPhaseDto> listStageRatings = new ArrayList<>();
                    List<StageRating> savedRatings = stageRatingRepository.findByEmployeeCourseIdAndCoursePhaseId(employeeCourse.getEmployeeCourseId(),
                            coursePhaseInfoDto.getCoursePhaseId());

                    // With saved rows, each row is mapped and enriched with names and its require
                    // score. Duplicates are then detected, and row and phase scores are fetched
                    // from database functions.
                    if (!savedRatings.isEmpty()) {
                        for (StageRating stageRating : savedRatings) {
                            StageRatingPhaseDto stageRatingPhaseDto = stageRatingMapper.stageRatingToStageRatingPhaseDto(stageRating);
                            stageRatingPhaseDto.setStageRatingId(stageRating.getStageRatingId());
                            StageDto stageDto = dataIngestionClient.getClientStageById(stageRating.getStageId());
                            if (!Objects.isNull(stageDto)) {
                                stageRatingPhaseDto.setStageId(stageDto.getStageId());
                                stageRatingPhaseDto.setStageName(stageDto.getStageName());
                            }
                            stageRatingPhaseDto.setPercentRequire(coursePhase.getPercentRequire());
                            int percentRequire = coursePhase.getPercentRequire();
                            Double requireScore;
                            // requireScore is xxHSL × percentRequire ÷ numberOfEmployee ÷ 100; for
                            // example, xxHSL 200, percentRequire 80 and 4 employees give
                            // 200×80÷4÷100 = 40.0. A zero employee count gives 0 instead of
                            // dividing by zero.
                            if (stageRating.getNumberOfEmployee() == 0) {
                                requireScore = 0D;
                            } else {
                                requireScore = (((stageRating.getXxHSL() * percentRequire * 1.0) / stageRating.getNumberOfEmployee())) / 100;
                            }

                            // Math.round first fixes the value to two decimals rounding half up,
                            // and the format then keeps those two decimals; for example, 3.14159
                            // becomes 3.14.
                            stageRatingPhaseDto.setRequireScore(Double.parseDouble(scoreFormat.get().format(
                                            Math.round(requireScore * 100.0) / 100.0)));

                            // The product name is looked up only when the row has a product. If
                            // the lookup returns null, the product fields keep what the mapper
                            // copied.
                            if (!Objects.isNull(stageRating.getProductId())) {
                                ProductListingDto product = resourceClient.getProductInfo(stageRating.getProductId());
                                if (!Objects.isNull(product)) {
                                    stageRatingPhaseDto.setProductId(product.getProductId());
                                    stageRatingPhaseDto.setProductName(product.getProductName());
                                }
                            }

                            // xxHSL, first and second are read back from the mapped DTO and
                            // rounded the same way. Rows saved through submitRating carry 0
                            // instead of null for these fields.
                            stageRatingPhaseDto.setXxHSL(Double.parseDouble(scoreFormat.get().format(
                                    Math.round(stageRatingPhaseDto.getXxHSL() * 100.0) / 100.0)));

                            stageRatingPhaseDto.setFirst(Double.parseDouble(scoreFormat.get().format(
                                    Math.round(stageRatingPhaseDto.getFirst() * 100.0) / 100.0)));

                            stageRatingPhaseDto.setSecond(Double.parseDouble(scoreFormat.get().format(
                                    Math.round(stageRatingPhaseDto.getSecond() * 100.0) / 100.0)));

                            listStageRatings.add(stageRatingPhaseDto);
                            // Each saved stage id is followed by a comma, the same id-string form
                            // as in the attitude section, and the list feeds both stage functions
                            // below.
                            stageRatingIds.append(stageRating.getStageRatingId() + ",");
                        }

                        // A pair of saved rows is a duplicate when both have the same stage id and
                        // the same product, with two null products counting as equal. The break
                        // keeps one entry per first row i. For example, one stage rated three
                        // times with one product adds entries at i=0 and i=1. The stage id is read
                        // with equals, so a saved row must have a stage id.
                        List<StageDuplicateProductDto> stageDuplicates = new ArrayList<>();
                        for (int i = 0; i < savedRatings.size(); i++) {
                            for (int j = i + 1; j < savedRatings.size(); j++) {
                                StageRating first = savedRatings.get(i);
                                StageRating second = savedRatings.get(j);
                                if (first.getStageId().equals(second.getStageId()) &&
                                        Objects.equals(first.getProductId(), second.getProductId()) && i != j) {
                                    stageDuplicates.add(new StageDuplicateProductDto(first.getStageId(), first.getProductId()));
                                    break;
                                }
                            }
                        }
                        // The HashSet merges repeated stage–product entries only as far as
                        // StageDuplicateProductDto's equals and hashCode allow, and the set gives
                        // no order to the phase's list.
                        Set<StageDuplicateProductDto> stageSets = new HashSet<>();
                        stageSets.addAll(stageDuplicates);
                        phase.getListStageDuplicateProducts().addAll(stageSets);

                        // A table-valued function returns one row per stage rating id with its
                        // score. These rows are matched back to the shown rows below.
                        String queryForCalculateEachStage =
                                "SELECT * FROM dbo.Calculate_Stage_Rating(:stage_rating_ids)";
                        MapSqlParameterSource paramsEachStage = new MapSqlParameterSource();
                        paramsEachStage.addValue("stage_rating_ids", stageRatingIds.toString());

                        List<StageRatingPhaseDto> resultStageRatings =
                                namedParameterJdbcTemplate.query(queryForCalculateEachStage, paramsEachStage, new RowMapper<StageRatingPhaseDto>() {
                                    @Override
                                    public StageRatingPhaseDto mapRow(ResultSet rs, int rowNo) throws SQLException {
                                        StageRatingPhaseDto s = new StageRatingPhaseDto();
                                        s.setStageRatingId(rs.getLong("stage_rating_id"));
                                        // Reading the score as an object keeps a SQL NULL as null,
                                        // where a primitive getter would return 0.
                                        Double score = rs.getObject("score", Double.class);
                                        if (score != null) {
                                            s.setFinalScore(Double.parseDouble(scoreFormat.get().format(
                                                    Math.round(score * 100.0) / 100.0)));
                                        }

                                        return s;
                                    }
                                });

                        // Results are matched to shown rows by stage rating id with nested loops.
                        // A shown row without a matching result, or with a null score, keeps no
                        // final score.
                        for (StageRatingPhaseDto ratingPhaseStaff : listStageRatings) {
                            for (StageRatingPhaseDto result : resultStageRatings) {
                                if (!Objects.isNull(ratingPhaseStaff.getStageRatingId())) {
                                    if (result.getStageRatingId().longValue() == ratingPhaseStaff.getStageRatingId().longValue()) {
                                        if (result.getFinalScore() != null) {
                                            ratingPhaseStaff.setFinalScore(Double.parseDouble(scoreFormat.get().format(result.getFinalScore())));
                                        }
                                    }
                                }
                            }
                        }

                        // The phase-level function reuses paramsEachStage, so it sees exactly the
                        // same id string as the per-stage function.
                        String sqlFinal =
                                "SELECT * FROM dbo.Calculate_Final_Stage_Rating(:stage_rating_ids)";

                        List<PhaseStageRatingDto> resultFinal =
                                namedParameterJdbcTemplate.query(sqlFinal, paramsEachStage, new RowMapper<PhaseStageRatingDto>() {
                                    @Override
                                    public PhaseStageRatingDto mapRow(ResultSet rs, int rowNo) throws SQLException {
                                        PhaseStageRatingDto s = new PhaseStageRatingDto();
                                        s.setCoursePhaseId(rs.getLong("course_phase_id"));
                                        s.setCoefficient(rs.getInt("coefficient"));
                                        // The phase score is read unrounded here, and the match
                                        // loop below formats it to two decimals.
                                        s.setFinalScore(rs.getObject("score", Double.class));

                                        return s;
                                    }
                                });

                        // Only the result row whose course phase id equals this phase sets the
                        // phase score. A null score leaves it unset.
                        for (PhaseStageRatingDto result : resultFinal) {
                            if (result.getCoursePhaseId().longValue() == phase.getCoursePhaseId().longValue()) {
                                if (result.getFinalScore() != null) {
                                    phase.setFinalScore(Double.parseDouble(scoreFormat.get().format(result.getFinalScore())));
                                }
                            }
                        }
                    } else {
                        // With nothing saved, each stage of the training code for the staff
                        // member's department is checked again by stage. A stage with no saved
                        // rating gets a blank row without id, scores or product. In this branch
                        // the phase gets no duplicate list and no final score.
                        for (TrainingCodeStage trainingCodeStage : trainingCodeStages) {
                            List<StageRating> stageRatings = stageRatingRepository.findByEmployeeCourseIdAndCoursePhaseIdAndStageId(
                                    employeeCourse.getEmployeeCourseId(), coursePhaseInfoDto.getCoursePhaseId(),
                                    trainingCodeStage.getStageId()
                            );
                            System.out.println("size " + stageRatings.size());
                            if (stageRatings.isEmpty()) {
                                StageRatingPhaseDto stageRatingPhaseDto = new StageRatingPhaseDto();
                                stageRatingPhaseDto.setCoursePhaseId(coursePhaseInfoDto.getCoursePhaseId());
                                stageRatingPhaseDto.setEmployeeCourseId(employeeCourse.getEmployeeCourseId());
                                StageDto stageDto = dataIngestionClient.getClientStageById(trainingCodeStage.getStageId());
                                stageRatingPhaseDto.setStageId(stageDto.getStageId());
                                stageRatingPhaseDto.setStageName(stageDto.getStageName());
                                stageRatingPhaseDto.setPercentRequire(coursePhase.getPercentRequire());
                                listStageRatings.add(stageRatingPhaseDto);
                            }
                        }
                    }
                    // The list is attached after both branches, so a stage phase section is added
                    // even when it has no rows.
                    phase.setListStageRatings(listStageRatings);
                    staffRatingDto.getListPhaseStage().add(phase);
                }

                // Work-item phase: shows profession ratings. Blank rows come from the active work
                // rating items of the phase's object, and saved rows come from the repository with
                // item names looked up one by one.
                if (!Objects.isNull(ratingFormOfPhase) && ratingFormOfPhase.getRatingFormName().contains(RatingEnum.WORK_ITEM_RATING.getText())) {
                    List<RatingItemActiveDto> activeRatingItems = dataIngestionClient.getActiveRatingItemsWorkByObject(
                            coursePhaseInfoDto.getObjectId()
                    );

                    CoursePhase coursePhase = coursePhaseRepository.findByCoursePhaseId(coursePhaseInfoDto.getCoursePhaseId());
                    PhaseDto phaseDto = dataIngestionClient.getPhaseForClient(coursePhase.getPhaseId());

                    PhaseProfessionRatingDto phase = new PhaseProfessionRatingDto();
                    phase.setCoursePhaseId(coursePhaseInfoDto.getCoursePhaseId());
                    phase.setEmployeeCourseId(employeeCourse.getEmployeeCourseId());
                    phase.setNumberOfDays(coursePhaseInfoDto.getNumberOfDays());
                    phase.setCoefficient(coursePhaseInfoDto.getCoefficient());
                    phase.setTarget(coursePhaseInfoDto.getTarget());
                    phase.setObjectName(objectDto.getObjectName());
                    phase.setPhaseName(phaseDto.getPhaseName());

                    // As in the other sections, each saved profession rating id is followed by a
                    // comma, and the string stays empty when nothing is saved.
                    StringBuilder professionRatingIds = new StringBuilder("");

                    List<ProfessionRatingPhaseDto> listProfessionRatings = new ArrayList<>();
                    List<ProfessionRating> savedProfessionRatings = professionRatingRepository.findByEmployeeCourseIdAndCoursePhaseId(
                            employeeCourse.getEmployeeCourseId(), coursePhaseInfoDto.getCoursePhaseId()
                    );

                    if (savedProfessionRatings.isEmpty()) {
                        for (RatingItemActiveDto activeRatingItem : activeRatingItems) {
                            ProfessionRatingPhaseDto professionRatingPhaseDto = new ProfessionRatingPhaseDto();
                            professionRatingPhaseDto.setCoursePhaseId(coursePhaseInfoDto.getCoursePhaseId());
                            professionRatingPhaseDto.setEmployeeCourseId(employeeCourse.getEmployeeCourseId());
                            professionRatingPhaseDto.setRatingItemId(activeRatingItem.getRatingItemId());
                            professionRatingPhaseDto.setRatingItemName(activeRatingItem.getRatingItemName());
                            professionRatingPhaseDto.setRatingGroupName(activeRatingItem.getRatingGroupName());
                            listProfessionRatings.add(professionRatingPhaseDto);
                        }
                    } else {
                        for (ProfessionRating professionRating : savedProfessionRatings) {
                            ProfessionRatingPhaseDto professionRatingPhaseDto = new ProfessionRatingPhaseDto();
                            professionRatingPhaseDto.setCoursePhaseId(professionRating.getCoursePhaseId());
                            professionRatingPhaseDto.setEmployeeCourseId(professionRating.getEmployeeCourseId());
                            professionRatingPhaseDto.setNote(professionRating.getNote());
                            professionRatingPhaseDto.setProfessionRatingId(professionRating.getProfessionRatingId());
                            // A stored final score is shown rounded to two decimals, and a null
                            // one leaves the field unset.
                            if (professionRating.getFinalScore() != null) {
                                professionRatingPhaseDto.setFinalScore(Double.parseDouble(scoreFormat.get().format(professionRating.getFinalScore())));
                            }
                            professionRatingPhaseDto.setRatingItemId(professionRating.getRatingItemId());
                            RatingItemActiveDto ratingItem = dataIngestionClient.getRatingItemInfoWithGroupNameForClient(
                                    professionRating.getRatingItemId()
                            );

                            // When the item lookup returns null, name and group stay unset, while
                            // the stored item id is kept.
                            if (!Objects.isNull(ratingItem)) {
                                professionRatingPhaseDto.setRatingItemName(ratingItem.getRatingItemName());
                                professionRatingPhaseDto.setRatingGroupName(ratingItem.getRatingGroupName());
                            }
                            professionRatingIds.append(professionRating.getProfessionRatingId() + ",");
                            listProfessionRatings.add(professionRatingPhaseDto);
                        }
                    }
                    phase.setListProfessionRatings(listProfessionRatings);
                    // The sort works in place on the list just attached to the phase, grouping
                    // items by group name and keeping the earlier order within each group.
                    phase.getListProfessionRatings().sort(Comparator.comparing(ProfessionRatingPhaseDto::getRatingGroupName));

                    String queryForCalculateProfession =
                            "SELECT * FROM dbo.Calculate_Profession_Rating(:profession_rating_ids)";
                    MapSqlParameterSource paramsProfession = new MapSqlParameterSource();
                    paramsProfession.addValue("profession_rating_ids", professionRatingIds.toString());
                    System.out.println("profession_rating_ids " + professionRatingIds.toString());

                    // The profession function returns rows keyed by course phase id with a score
                    // rounded half up to two decimals. A null score stays null.
                    List<PhaseProfessionRatingDto> resultProfessionRatings =
                            namedParameterJdbcTemplate.query(queryForCalculateProfession, paramsProfession, new RowMapper<PhaseProfessionRatingDto>() {
                                @Override
                                public PhaseProfessionRatingDto mapRow(ResultSet rs, int rowNo) throws SQLException {
                                    PhaseProfessionRatingDto s = new PhaseProfessionRatingDto();
                                    s.setCoursePhaseId(rs.getLong("course_phase_id"));
                                    Double score = rs.getObject("score", Double.class);
                                    if (score != null) {
                                        s.setFinalScore(Double.parseDouble(scoreFormat.get().format(
                                                Math.round(score * 100.0) / 100.0)));
                                    }
                                    return s;
                                }
                            });

                    // A matching result with a null score sets the phase score to 0, unlike the
                    // stage section, which leaves it unset. With no matching row, the phase score
                    // stays unset.
                    for (PhaseProfessionRatingDto result : resultProfessionRatings) {
                        if (phase.getCoursePhaseId().longValue() == result.getCoursePhaseId().longValue()) {
                            if (result.getFinalScore() != null) {
                                phase.setFinalScore(Double.parseDouble(scoreFormat.get().format(result.getFinalScore())));
                            } else {
                                phase.setFinalScore(0D);
                            }
                        }
                    }
                    staffRatingDto.getListPhaseProfession().add(phase);
                }
            }

            // The overall score is computed by the database from the staff and course ids, not
            // from the section scores built above.
            String sql = "SELECT dbo.Calculate_Final_Score(:staffId, :courseId)";
            MapSqlParameterSource paramsFinalScore = new MapSqlParameterSource();
            paramsFinalScore.addValue("staffId", staffWithName.getStaffId());
            paramsFinalScore.addValue("courseId", courseInfo.getCourseId());

            Double finalScore = namedParameterJdbcTemplate.queryForObject(sql, paramsFinalScore, Double.class);
            staffRatingDto.setFinalScore(finalScore);

            // isRating records whether the database returned an overall score. A null score marks
            // the staff member as not yet rated and leaves finalScore null.
            if (Objects.isNull(staffRatingDto.getFinalScore())) {
                staffRatingDto.setIsRating(false);
            } else {
                staffRatingDto.setIsRating(true);

                if (finalScore != null) {
                    // A present overall score is rounded half up to two decimals and then
                    // formatted; for example, 8.126 becomes 8.13.
                    staffRatingDto.setFinalScore(Double.parseDouble(scoreFormat.get().format(Math.round(finalScore * 100.0) / 100.0)));
                }
            }

            staffRatings.add(staffRatingDto);
        }

        ratingDto.setStaffRatings(staffRatings);
        return ratingDto;
    }

    /**
     * Builds the course summary with the header and grade bands copied from course info, plus
     * every staff member with a score from one database function call. The list arrives from SQL
     * already ordered by Staff_id, highest first.
     */
    @Override
    public CourseRatingInfoDto getRatingInfoOfCourse(String courseId) {
        CourseRatingInfoDto courseRatingInfoDto = new CourseRatingInfoDto();
        CourseInfoDto courseInfo = courseService.getCourseInfo(courseId);
        ObjectDto objectDto = dataIngestionClient.getClientObjectById(courseInfo.getObjectId());

        courseRatingInfoDto.setCourseId(courseInfo.getCourseId());
        courseRatingInfoDto.setTrainingCodeId(courseInfo.getTrainingCodeId());
        courseRatingInfoDto.setTrainingCodeVersion(courseInfo.getTrainingCodeVersion());
        courseRatingInfoDto.setObjectId(courseInfo.getObjectId());
        courseRatingInfoDto.setNotGoodFrom(courseInfo.getNotGoodFrom());
        courseRatingInfoDto.setNotGoodTo(courseInfo.getNotGoodTo());
        courseRatingInfoDto.setGoodFrom(courseInfo.getGoodFrom());
        courseRatingInfoDto.setGoodTo(courseInfo.getGoodTo());
        courseRatingInfoDto.setOkFrom(courseInfo.getOkFrom());
        courseRatingInfoDto.setOkTo(courseInfo.getOkTo());
        courseRatingInfoDto.setObjectName(objectDto.getObjectName());
        courseRatingInfoDto.setInformation(courseInfo.getInformation());

        List<StaffScoreDto> listStaffs =  new ArrayList<>();
        // The database does the ordering, so the Java list keeps the order of the returned rows.
        String sql = "SELECT * FROM dbo.Get_List_Staffs_With_Score(:course_id) ORDER BY Staff_id DESC";

        MapSqlParameterSource paramsCourse = new MapSqlParameterSource();
        paramsCourse.addValue("course_id", courseId);
        // Any exception from the query is rethrown wrapped in a RuntimeException that keeps the
        // original as its cause.
        try {
            listStaffs =
                    namedParameterJdbcTemplate.query(sql, paramsCourse, new RowMapper<StaffScoreDto>() {
                        @Override
                        public StaffScoreDto mapRow(ResultSet rs, int rowNo) throws SQLException {
                            StaffScoreDto staff = new StaffScoreDto();
                            staff.setStaffId(rs.getString("Staff_id"));
                            staff.setStaffName(rs.getString("Staff_name"));
                            staff.setDepartment(rs.getString("Department"));
                            staff.setPosition(rs.getString("Position"));
                            // A null score marks an unrated staff member. A present score is
                            // rounded half up to two decimals without the shared format; for
                            // example, 8.126 gives 8.13.
                            Double score = rs.getObject("score", Double.class);
                            staff.setFinalScore(score);
                            if (Objects.isNull(score)) {
                                staff.setIsRating(false);
                            } else {
                                staff.setFinalScore(Math.round(score * 100.0) / 100.0) ;
                                staff.setIsRating(true);
                            }

                            return staff;
                        }
                    });
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

        courseRatingInfoDto.setListStaffs(listStaffs);
        return courseRatingInfoDto;
    }

    /**
     * Checks a submission before it is saved, by reading only. It reports the staff id when no
     * enrollment row exists for that staff member and course, and each submitted stage id that the
     * data-ingestion client cannot find. Empty lists mean nothing was found missing. A missing
     * stage id submitted twice is listed twice.
     */
    @Override
    public ValidateRatingDto validateSubmitRating(RatingSubmitDto ratingSubmitDto) {
        ValidateRatingDto validate = new ValidateRatingDto();
        List<String> staffIds = new ArrayList<>();
        List<String> stageIds = new ArrayList<>();

        EmployeeCourse employeeCourse = employeeCourseRepository.findByEmployeeIdAndCourseId(
                ratingSubmitDto.getStaffId(), ratingSubmitDto.getCourseId()
        );
        if (Objects.isNull(employeeCourse)) {
            staffIds.add(ratingSubmitDto.getStaffId());
        }

        // One stage lookup is made per submitted stage row, so repeated stage ids are looked up
        // again each time.
        for (StageRatingSubmitDto stageRating : ratingSubmitDto.getStageRatings()) {
            StageDto stage = dataIngestionClient.getClientStageById(
                    stageRating.getStageId()
            );
            if (Objects.isNull(stage)) {
                stageIds.add(stageRating.getStageId());
            }
        }
        validate.setStaffIds(staffIds);
        validate.setStageIds(stageIds);
        return validate;
    }
}
