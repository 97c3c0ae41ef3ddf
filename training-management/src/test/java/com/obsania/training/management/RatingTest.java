/*
 * Exercises rating submission and reading. Each test builds a course with CourseTest.create using
 * three phases and looks up the generated phase and enrolment ids. It then posts one staff
 * member's ratings and compares the computed scores in the reply with hand-worked numbers. Reads
 * through the staff and course rating endpoints, and direct queries on the rating tables, confirm
 * what was stored or refused.
 */
package com.obsania.training.management;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class RatingTest extends StandInTest {

	/**
	 * Adds P03, with coefficient 1 and form RF03, to CourseTest's two phases, so the phase weights
	 * are 1, 2 and 1.
	 */
	static final String PHASES = CourseTest.PHASES + ",{\"phaseId\":\"P03\",\"objectId\":\"O01\",\"ratingFormId\":\"RF03\",\"coefficient\":1}";

	/**
	 * Returns the Employee_Course id of one staff member in a course; rating rows refer to staff
	 * by this id.
	 */
	private long employeeCourseId(String courseId, String staffId) {
		return jdbc.queryForObject("SELECT employee_course_id FROM Employee_Course WHERE course_id = ? AND employee_id = ?", Long.class,
				courseId, staffId);
	}

	/**
	 * Builds the JSON of one stage rating for product SP01 with the given xxHSL, number of
	 * employees and the two outputs first and second.
	 */
	private String stage(long phase, long employee, String stage, int xxHsl, int employees, int first, int second) {
		return "{\"coursePhaseId\":" + phase + ",\"employeeCourseId\":" + employee + ",\"stageId\":\"" + stage + "\",\"productId\":\"SP01\","
				+ "\"xxHSL\":" + xxHsl + ",\"numberOfEmployee\":" + employees + ",\"first\":" + first + ",\"second\":" + second + "}";
	}

	@Test
	void submitsTheRatingsOfAStaffAndScoresThem() throws Exception {
		CourseTest.create(this, "RTA", 1709251200000L, PHASES);
		long employee = employeeCourseId("RTA", "NV001");
		long theory = CourseTest.phaseId(this, "RTA", "P01");
		long stages = CourseTest.phaseId(this, "RTA", "P02");
		long work = CourseTest.phaseId(this, "RTA", "P03");
		// The reply's staffRatings holds the rated staff member first.
		String prefix = "$.data.staffRatings[0].";
		// S01: xxHSL 100 for 1 employee at P02's 80% gives requireScore 80, and a mean output of
		// (60+70)/2 = 65 scores 65/80 = 81.25. S02 needs 50×80%/2 = 20 against a mean of 25, and
		// the expected 100.0 shows the score held at 100. The phase is (81.25+100)/2 = 90.625,
		// shown as 90.62, and profession is (90+70)/2 = 80. One of two attitude items passed gives
		// 50. The final 74.72 is (80×1 + 90.625×2 + 80×1)/4 = 85.31 weighted 70% plus 50 weighted
		// 30%.
		call("admin", HttpMethod.POST, "/training/rating", "{\"courseId\":\"RTA\",\"staffId\":\"NV001\",\"theoryRatings\":[{\"coursePhaseId\":"
				+ theory + ",\"employeeCourseId\":" + employee + ",\"score\":80}],\"stageRatings\":[" + stage(stages, employee, "S01", 100, 1, 60, 70)
				+ "," + stage(stages, employee, "S02", 50, 2, 20, 30) + "],\"professionRatings\":[{\"coursePhaseId\":" + work + ",\"employeeCourseId\":"
				+ employee + ",\"ratingItemId\":\"W01\",\"finalScore\":90},{\"coursePhaseId\":" + work + ",\"employeeCourseId\":" + employee
				+ ",\"ratingItemId\":\"W02\",\"finalScore\":70}],\"attitudeRatings\":[{\"employeeCourseId\":" + employee
				+ ",\"ratingItemId\":\"A01\",\"pd\":true},{\"employeeCourseId\":" + employee + ",\"ratingItemId\":\"A02\",\"pd\":false}]}")
				.andExpect(jsonPath("$.status").value(200))
				.andExpect(jsonPath(prefix + "listPhaseStage[0].listStageRatings[?(@.stageId == 'S01')].requireScore").value(80.0))
				.andExpect(jsonPath(prefix + "listPhaseStage[0].listStageRatings[?(@.stageId == 'S01')].finalScore").value(81.25))
				.andExpect(jsonPath(prefix + "listPhaseStage[0].listStageRatings[?(@.stageId == 'S02')].finalScore").value(100.0))
				.andExpect(jsonPath(prefix + "listPhaseStage[0].finalScore").value(90.62))
				.andExpect(jsonPath(prefix + "listPhaseProfession[0].finalScore").value(80.0))
				.andExpect(jsonPath(prefix + "attitudeRating.finalScore").value(50.0))
				.andExpect(jsonPath(prefix + "finalScore").value(74.72));
		// The two stage ratings are stored as separate rows.
		assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM StageRating WHERE employee_course_id = ?", Integer.class, employee)).isEqualTo(2);
		// Read back as a viewer, the rating carries the staff name, the theory score 80 and
		// isRating true.
		call("viewer", HttpMethod.GET, "/training/rating/staff-rating?courseId=RTA&staffId=NV001", null)
				.andExpect(jsonPath(prefix + "staffName").value("Nguyễn Văn An")).andExpect(jsonPath(prefix + "listPhaseTheory[0].score").value(80.0))
				.andExpect(jsonPath(prefix + "isRating").value(true));
		// NV002 has no ratings, so isRating is false and finalScore is empty, yet the profession
		// phase still lists two rows.
		call("viewer", HttpMethod.GET, "/training/rating/staff-rating?courseId=RTA&staffId=NV002", null)
				.andExpect(jsonPath(prefix + "isRating").value(false)).andExpect(jsonPath(prefix + "finalScore").isEmpty())
				.andExpect(jsonPath(prefix + "listPhaseProfession[0].listProfessionRatings.length()").value(2));
		// The course-wide view gives each staff member's final score, rating state and department
		// name.
		call("viewer", HttpMethod.GET, "/training/rating/RTA", null)
				.andExpect(jsonPath("$.data.listStaffs[?(@.staffId == 'NV001')].finalScore").value(74.72))
				.andExpect(jsonPath("$.data.listStaffs[?(@.staffId == 'NV002')].isRating").value(false))
				.andExpect(jsonPath("$.data.listStaffs[?(@.staffId == 'NV002')].department").value("Phòng May"));
		// An unknown course is answered with IC.
		call("viewer", HttpMethod.GET, "/training/rating/RTZ", null).andExpect(jsonPath("$.data").value("IC"));
	}

	@Test
	void refusesASubmitWithAStaffOutsideTheCourseOrAnUnknownStage() throws Exception {
		CourseTest.create(this, "RTB", 1709251200000L, PHASES);
		long stages = CourseTest.phaseId(this, "RTB", "P02");
		// NV003 is not on the course and S09 is not a stage of CTT. The 400 reply lists both, so
		// staff and stages are checked in the same pass.
		call("admin", HttpMethod.POST, "/training/rating", "{\"courseId\":\"RTB\",\"staffId\":\"NV003\",\"stageRatings\":["
				+ stage(stages, employeeCourseId("RTB", "NV001"), "S09", 1, 1, 1, 1) + "]}").andExpect(jsonPath("$.status").value(400))
				.andExpect(jsonPath("$.data.staffIds[0]").value("NV003")).andExpect(jsonPath("$.data.stageIds[0]").value("S09"));
		// A submit for an unknown course gives IC, and a viewer may not submit.
		call("admin", HttpMethod.POST, "/training/rating", "{\"courseId\":\"RTZ\",\"staffId\":\"NV001\"}").andExpect(jsonPath("$.data").value("IC"));
		call("viewer", HttpMethod.POST, "/training/rating", "{\"courseId\":\"RTB\",\"staffId\":\"NV001\"}").andExpect(jsonPath("$.status").value(403));
		// None of the refused submits stored a stage rating.
		assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM StageRating WHERE course_phase_id = ?", Integer.class, stages)).isZero();
	}

	@Test
	void scoresStagesAgainstTheirRequiredOutputAndUnratedPhasesAsNothing() throws Exception {
		CourseTest.create(this, "RTC", 1709251200000L, PHASES);
		// Attitude rating is switched off directly in the table, so the final score is the skill
		// part alone.
		jdbc.update("UPDATE Course SET is_rating_attitude = false WHERE course_id = 'RTC'");
		long employee = employeeCourseId("RTC", "NV002");
		long stages = CourseTest.phaseId(this, "RTC", "P02");
		String prefix = "$.data.staffRatings[0].";
		// S01 with xxHSL 0 scores 0 and S02 scores 100, so the phase is 50. Theory and profession
		// are unrated and count as 0, giving (0×1 + 50×2 + 0×1)/4 = 25, which is the final score
		// with attitude off.
		call("admin", HttpMethod.POST, "/training/rating", "{\"courseId\":\"RTC\",\"staffId\":\"NV002\",\"stageRatings\":["
				+ stage(stages, employee, "S01", 0, 1, 50, 50) + "," + stage(stages, employee, "S02", 100, 1, 100, 100) + "]}")
				.andExpect(jsonPath(prefix + "listPhaseStage[0].listStageRatings[?(@.stageId == 'S01')].finalScore").value(0.0))
				.andExpect(jsonPath(prefix + "listPhaseStage[0].listStageRatings[?(@.stageId == 'S02')].finalScore").value(100.0))
				.andExpect(jsonPath(prefix + "listPhaseStage[0].finalScore").value(50.0))
				.andExpect(jsonPath(prefix + "attitudeRating").isEmpty())
				.andExpect(jsonPath(prefix + "finalScore").value(25.0));
		long other = employeeCourseId("RTC", "NV001");
		// Two S01 rows for NV001, one without productId and one with SP01, both appear in the
		// reply.
		call("admin", HttpMethod.POST, "/training/rating", "{\"courseId\":\"RTC\",\"staffId\":\"NV001\",\"stageRatings\":["
				+ stage(stages, other, "S01", 100, 1, 80, 80).replace("\"productId\":\"SP01\",", "") + "," + stage(stages, other, "S01", 100, 1, 80, 80) + "]}")
				.andExpect(jsonPath(prefix + "listPhaseStage[0].listStageRatings.length()").value(2));
		// Posting S01 again without a product is accepted with 200. The reply lists one duplicate
		// entry, for S01 with a null product.
		call("admin", HttpMethod.POST, "/training/rating", "{\"courseId\":\"RTC\",\"staffId\":\"NV001\",\"stageRatings\":["
				+ stage(stages, other, "S01", 100, 1, 80, 80).replace("\"productId\":\"SP01\",", "") + "]}").andExpect(jsonPath("$.status").value(200))
				.andExpect(jsonPath(prefix + "listPhaseStage[0].listStageDuplicateProducts.length()").value(1))
				.andExpect(jsonPath(prefix + "listPhaseStage[0].listStageDuplicateProducts[0].stageId").value("S01"))
				.andExpect(jsonPath(prefix + "listPhaseStage[0].listStageDuplicateProducts[0].productId").value(nullValue()));
	}
}
