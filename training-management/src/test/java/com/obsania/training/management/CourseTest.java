/*
 * Exercises the course endpoints end to end, talking to the service through the call method of
 * StandInTest as a named user. Each test creates courses with create, which posts the CTT training
 * code and then the course. It then checks both the JSON reply and the rows left in the database
 * through jdbc. Each test uses its own course ids because the database is started once per run and
 * keeps rows between tests. phaseId reads generated phase ids so later requests can refer to them,
 * and rate seeds a rating row directly so a course counts as rated.
 */
package com.obsania.training.management;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItems;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.test.web.servlet.ResultActions;

class CourseTest extends StandInTest {

	/**
	 * Both phases belong to object O01 and have coefficients 1 and 2. Only P02 sets percentRequire
	 * (80), which the read in the first test checks and RatingTest builds on.
	 */
	static final String PHASES = "{\"phaseId\":\"P01\",\"objectId\":\"O01\",\"ratingFormId\":\"RF01\",\"coefficient\":1},"
			+ "{\"phaseId\":\"P02\",\"objectId\":\"O01\",\"ratingFormId\":\"RF02\",\"coefficient\":2,\"percentRequire\":80}";

	/** Creates a course of training code CTT (stages S01, S02) for NV001 and NV002, starting at the given time. */
	static ResultActions create(StandInTest test, String id, long start, String phases) throws Exception {
		// The training code reply is not checked. The code key is fixed, so only the first call in
		// a run stores it and later calls are refused as a taken key; the course post below needs
		// only that CTT exists.
		test.call("admin", HttpMethod.POST, "/training/training-code", "{\"trainingCodeId\":\"CTT\",\"version\":1,\"departmentId\":\"D01\","
				+ "\"objectId\":\"O01\",\"listTheory\":[{\"documentId\":\"TL01\",\"version\":1}],\"listPractice\":[{\"stageId\":\"S01\"},{\"stageId\":\"S02\"}]}");
		// The course weights skill 70 and attitude 30, has attitude rating on and enrols NV001 and
		// NV002. Its reply is returned unchecked so the caller can assert on it.
		return test.call("admin", HttpMethod.POST, "/training/course", "{\"courseId\":\"" + id + "\",\"information\":\"Khoá " + id
				+ "\",\"trainingCodeId\":\"CTT\",\"trainingCodeVersion\":1,\"objectId\":\"O01\",\"departmentId\":\"D01\",\"skillPercent\":70,"
				+ "\"attitudePercent\":30,\"isRatingAttitude\":true,\"dateStart\":" + start + ",\"listStaff\":[\"NV001\",\"NV002\"],"
				+ "\"listPhase\":[" + phases + "]}");
	}

	/**
	 * Counts one course's rows in the given table, which must have a course_id column. The table
	 * name goes into the SQL text while the course id is bound as a parameter.
	 */
	private int count(String table, String courseId) {
		return jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE course_id = ?", Integer.class, courseId);
	}

	/**
	 * Returns the generated course_phase_id of one phase of a course. queryForObject throws unless
	 * exactly one row matches, so the course must exist and hold that phase once.
	 */
	static long phaseId(StandInTest test, String courseId, String phase) {
		return test.jdbc.queryForObject("SELECT course_phase_id FROM Course_Phase WHERE course_id = ? AND phase_id = ?", Long.class, courseId, phase);
	}

	/**
	 * Inserts a theory score of 50 for NV001 straight into TheoryRating, without going through the
	 * rating endpoint. The insert-select finds NV001's Employee_Course row; if NV001 is not
	 * enrolled, nothing is inserted.
	 */
	private void rate(String courseId, long coursePhaseId) {
		jdbc.update("INSERT INTO TheoryRating (course_phase_id, employee_course_id, score) SELECT ?, employee_course_id, 50 "
				+ "FROM Employee_Course WHERE course_id = ? AND employee_id = 'NV001'", coursePhaseId, courseId);
	}

	@Test
	void createsACourseWithItsStaffAndPhases() throws Exception {
		// createdBy comes back as admin, the user whose token call sent.
		create(this, "CTA", 1709251200000L, PHASES).andExpect(jsonPath("$.status").value(200)).andExpect(jsonPath("$.data.createdBy").value("admin"));
		// A viewer may read the course. The stored staff, in any order, and P02's requirement of
		// 80 must come back as they were posted.
		call("viewer", HttpMethod.GET, "/training/course/CTA", null).andExpect(jsonPath("$.data.listStaff").value(containsInAnyOrder("NV001", "NV002")))
				.andExpect(jsonPath("$.data.listPhase[?(@.phaseId == 'P02')].percentRequire").value(80));
		assertThat(count("Course_Phase", "CTA")).isEqualTo(2);
		// Exactly one log row names the new course.
		assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM Log WHERE information = 'Đối tượng: CTA'", Integer.class)).isOne();
		call("admin", HttpMethod.GET, "/training/course/get-all-id", null).andExpect(jsonPath("$.data").value(hasItems("CTA")));
		// An unknown course id is answered with the data value IC.
		call("admin", HttpMethod.GET, "/training/course/CTZ", null).andExpect(jsonPath("$.data").value("IC"));
	}

	@Test
	void refusesACourseWithUnknownPartsOrForAUserWithoutTheRole() throws Exception {
		// Object O09, staff NV009, phase P09 and rating form RF09 are all unknown. The single 400
		// reply lists each under its own key (objectId, staffs, phaseId, ratingForms), so every
		// fault is gathered in one pass.
		call("admin", HttpMethod.POST, "/training/course", "{\"courseId\":\"CTB\",\"information\":\"x\",\"trainingCodeId\":\"CTT\","
				+ "\"trainingCodeVersion\":1,\"objectId\":\"O09\",\"departmentId\":\"D01\",\"dateStart\":0,\"listStaff\":[\"NV009\"],"
				+ "\"listPhase\":[{\"phaseId\":\"P09\",\"objectId\":\"O01\",\"ratingFormId\":\"RF09\"}]}").andExpect(jsonPath("$.status").value(400))
				.andExpect(jsonPath("$.data.objectId[0]").value("O09")).andExpect(jsonPath("$.data.staffs[0]").value("NV009"))
				.andExpect(jsonPath("$.data.phaseId[0]").value("P09")).andExpect(jsonPath("$.data.ratingForms[0]").value("RF09"));
		// A viewer posting gets data IP, while a user with no role is refused with HTTP 403;
		// nothing of CTB is stored either way.
		call("viewer", HttpMethod.POST, "/training/course", "{\"courseId\":\"CTB\"}").andExpect(jsonPath("$.data").value("IP"));
		call("norole", HttpMethod.GET, "/training/course/get-all-id", null).andExpect(jsonPath("$.status").value(403));
		assertThat(count("Course", "CTB")).isZero();
	}

	@Test
	void updatesTheCourseItsStaffAndItsPhases() throws Exception {
		create(this, "CTC", 1709251200000L, PHASES);
		// Overwrites the creation stamp and author so the check after the update can tell that PUT
		// keeps them.
		jdbc.update("UPDATE Course SET created = TIMESTAMP '2024-01-01 00:00:00', created_by = 'creator' WHERE course_id = 'CTC'");
		long kept = phaseId(this, "CTC", "P01");
		// The update keeps P01 by sending its coursePhaseId with coefficient 3. It removes P02 by
		// listing its id in coursePhaseIds and drops NV002 by leaving him out of listStaff.
		call("admin", HttpMethod.PUT, "/training/course", "{\"courseId\":\"CTC\",\"information\":\"Mới\",\"trainingCodeId\":\"CTT\","
				+ "\"trainingCodeVersion\":1,\"objectId\":\"O01\",\"departmentId\":\"D01\",\"isRatingAttitude\":false,\"dateStart\":1709251200000,"
				+ "\"listStaff\":[\"NV001\"],\"listPhase\":[{\"coursePhaseId\":" + kept + ",\"phaseId\":\"P01\",\"objectId\":\"O01\","
				+ "\"ratingFormId\":\"RF01\",\"coefficient\":3}],\"coursePhaseIds\":[" + phaseId(this, "CTC", "P02") + "]}")
				.andExpect(jsonPath("$.data.information").value("Mới"));
		assertThat(jdbc.queryForList("SELECT employee_id FROM Employee_Course WHERE course_id = 'CTC'", String.class)).containsExactly("NV001");
		assertThat(jdbc.queryForList("SELECT coefficient FROM Course_Phase WHERE course_id = 'CTC'", Integer.class)).containsExactly(3);
		// created_by and created still hold the values written before the update.
		assertThat(jdbc.queryForObject("SELECT created_by || ' ' || created FROM Course WHERE course_id = 'CTC'", String.class)).startsWith("creator 2024-01-01");
		// queryForObject fails unless exactly one log row matches, so this update writes a single
		// log entry.
		assertThat(jdbc.queryForObject("SELECT information FROM Log WHERE information LIKE 'Đối tượng: CTC%Trường%'", String.class))
				.endsWith(", Giai đoạn");
		// An unknown department D09 is reported under departmentId.
		call("admin", HttpMethod.PUT, "/training/course", "{\"courseId\":\"CTC\",\"objectId\":\"O01\",\"departmentId\":\"D09\","
				+ "\"listStaff\":[],\"listPhase\":[],\"coursePhaseIds\":[]}").andExpect(jsonPath("$.data.departmentId[0]").value("D09"));
	}

	@Test
	void findsCoursesByFieldsAndDatesPageByPage() throws Exception {
		create(this, "CTD1", 1709251200000L, PHASES);
		// CTD2 starts 86,400,000 ms, one day, after CTD1.
		create(this, "CTD2", 1709337600000L, PHASES);
		// The filter JSON is passed as a URI variable so its braces and quotes are encoded. A
		// startDate one day after CTD1's start leaves only CTD2, and containsInAnyOrder also fails
		// if any other course matched.
		call("admin", HttpMethod.GET, "/training/course/find-course?filter={filter}", null, "{\"courseId\":\"CTD\",\"startDate\":\"2024-03-02\"}")
				.andExpect(jsonPath("$.data.content[*].courseId").value(containsInAnyOrder("CTD2")));
		// With one item per page sorted by course_id ascending, CTD1 fills page 0 and CTD2 page 1,
		// so pages count from zero. Two matches at size 1 give totalPages 2.
		call("admin", HttpMethod.GET, "/training/course/find-course?filter={filter}&size=1&page=1&sortBy=course_id&sortOrder=ASC", null,
				"{\"courseId\":\"CTD\",\"objectName\":\"may\",\"numberOfEmployee\":2}").andExpect(jsonPath("$.data.content[0].courseId").value("CTD2"))
				.andExpect(jsonPath("$.data.totalPages").value(2));
		// filter-id returns both CTD ids as a plain list.
		call("admin", HttpMethod.GET, "/training/course/filter-id?courseId=CTD", null).andExpect(jsonPath("$.data").value(containsInAnyOrder("CTD1", "CTD2")));
	}

	@Test
	void deletesACourseUnlessItIsRatedOrUnknown() throws Exception {
		create(this, "CTE", 1709251200000L, PHASES);
		create(this, "CTF", 1709251200000L, PHASES);
		// A theory rating on CTF's P01 makes CTF a rated course.
		rate("CTF", phaseId(this, "CTF", "P01"));
		// A rated course is refused with IUC and kept.
		call("admin", HttpMethod.DELETE, "/training/course/CTF", null).andExpect(jsonPath("$.data").value("IUC"));
		// Deleting an unrated course returns the count 1.
		call("admin", HttpMethod.DELETE, "/training/course/CTE", null).andExpect(jsonPath("$.data").value(1));
		// The course's phase and staff rows are removed with it.
		assertThat(count("Course", "CTE") + count("Course_Phase", "CTE") + count("Employee_Course", "CTE")).isZero();
		// A second delete of the same id finds nothing and answers status 204.
		call("admin", HttpMethod.DELETE, "/training/course/CTE", null).andExpect(jsonPath("$.status").value(204));
	}

	@Test
	void deletesManyCoursesOnlyWhenAllCanGo() throws Exception {
		create(this, "CTG1", 1709251200000L, PHASES);
		create(this, "CTG2", 1709251200000L, PHASES);
		create(this, "CTG3", 1709251200000L, PHASES);
		rate("CTG3", phaseId(this, "CTG3", "P01"));
		// Each id that blocks the batch is reported as "code: id": NE for the unknown CTZ and IUC
		// for the rated CTG3. CTG1 survives this refused batch, since the next call still deletes
		// it.
		call("admin", HttpMethod.POST, "/training/course/multiple-delete", "{\"ids\":[\"CTG1\",\"CTG3\",\"CTZ\"]}")
				.andExpect(jsonPath("$.data").value(containsInAnyOrder("NE: CTZ", "IUC: CTG3")));
		// When every id can go, the reply is the number deleted.
		call("admin", HttpMethod.POST, "/training/course/multiple-delete", "{\"ids\":[\"CTG1\",\"CTG2\"]}").andExpect(jsonPath("$.data").value(2));
		assertThat(count("Course", "CTG1") + count("Course", "CTG2")).isZero();
		// The batch writes one log row naming both ids, joined by a comma and a space.
		assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM Log WHERE information = 'Đối tượng: CTG1, CTG2'", Integer.class)).isOne();
	}

	@Test
	void deletesPhasesWithTheirRatings() throws Exception {
		create(this, "CTH", 1709251200000L, PHASES);
		long phase = phaseId(this, "CTH", "P01");
		rate("CTH", phase);
		// A user without the role is refused with 403 before anything is removed.
		call("norole", HttpMethod.DELETE, "/training/course-phase?coursePhaseIds=" + phase, null).andExpect(jsonPath("$.status").value(403));
		// Both ids go comma separated in one query parameter. P01 still holds NV001's rating from
		// rate.
		call("admin", HttpMethod.DELETE, "/training/course-phase?coursePhaseIds=" + phase + "," + phaseId(this, "CTH", "P02"), null)
				.andExpect(jsonPath("$.status").value(200));
		assertThat(count("Course_Phase", "CTH")).isZero();
		// The deleted phase's theory rating is removed too, so a rated phase can be deleted even
		// though a rated course cannot.
		assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM TheoryRating WHERE course_phase_id = ?", Integer.class, phase)).isZero();
	}

	@Test
	void takesStaffOutOfACourse() throws Exception {
		create(this, "CTI", 1709251200000L, PHASES);
		// NV009 is not on CTI, yet the request succeeds and takes out only NV002.
		call("admin", HttpMethod.DELETE, "/training/employee-course?employeeId=NV009,NV002&courseId=CTI", null).andExpect(jsonPath("$.status").value(200));
		assertThat(jdbc.queryForList("SELECT employee_id FROM Employee_Course WHERE course_id = 'CTI'", String.class)).containsExactly("NV001");
	}
}
