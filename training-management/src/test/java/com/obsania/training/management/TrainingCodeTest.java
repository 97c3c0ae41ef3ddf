/*
 * Exercises the training code endpoints, where a code is keyed by id and version. Codes are
 * written through add or call and checked both in the JSON replies and in the TrainingCode,
 * TrainingCode_Stage, TrainingCode_Document and Log tables through jdbc. Each test uses its own
 * ids because the database keeps rows across tests. Reads, upgrades and deletes name one version
 * in the path as id,version.
 */
package com.obsania.training.management;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.test.web.servlet.ResultActions;

class TrainingCodeTest extends StandInTest {

	/** Adds a training code of object O01 in D01 with document TL01 v1 and the given stages. */
	private ResultActions add(String id, int version, String stages) throws Exception {
		// The information text is built from the id. The reply is returned unchecked for the
		// caller to assert on.
		return call("admin", HttpMethod.POST, "/training/training-code", "{\"trainingCodeId\":\"" + id + "\",\"version\":"
				+ version + ",\"information\":\"Đào tạo " + id + "\",\"departmentId\":\"D01\",\"objectId\":\"O01\","
				+ "\"listTheory\":[{\"documentId\":\"TL01\",\"version\":1}],\"listPractice\":[" + stages + "]}");
	}

	/**
	 * Counts one code's rows in a table with a training_code_id column, across all versions.
	 */
	private int count(String table, String id) {
		return jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE training_code_id = ?", Integer.class, id);
	}

	@Test
	void addsACodeWithItsDocumentsAndStagesAndTheCreatorOfTheToken() throws Exception {
		// createdBy comes from the calling user's token.
		add("TCA", 1, "{\"stageId\":\"S01\"},{\"stageId\":\"S02\"}").andExpect(jsonPath("$.status").value(200))
				.andExpect(jsonPath("$.data.createdBy").value("admin"));
		assertThat(count("TrainingCode_Stage", "TCA")).isEqualTo(2);
		assertThat(count("TrainingCode_Document", "TCA")).isEqualTo(1);
		// contains requires exactly the versions [1], in that order.
		call("admin", HttpMethod.GET, "/training/training-code/version/TCA", null).andExpect(jsonPath("$.data").value(contains(1)));
	}

	@Test
	void refusesATakenKeyUnknownDocumentsAndStagesAndAUserWithoutTheRole() throws Exception {
		add("TCB", 1, "{\"stageId\":\"S01\"}");
		// Adding the same id and version again is refused with 400 and data TCIE.
		add("TCB", 1, "{\"stageId\":\"S01\"}").andExpect(jsonPath("$.status").value(400)).andExpect(jsonPath("$.data").value("TCIE"));
		// TL09 and S04 are unknown, and the 400 data has one entry for each, two in all.
		call("admin", HttpMethod.POST, "/training/training-code", "{\"trainingCodeId\":\"TCB2\",\"version\":1,\"departmentId\":\"D01\","
				+ "\"objectId\":\"O01\",\"listTheory\":[{\"documentId\":\"TL09\",\"version\":1}],\"listPractice\":[{\"stageId\":\"S04\"}]}")
				.andExpect(jsonPath("$.status").value(400)).andExpect(jsonPath("$.data.length()").value(2));
		// A viewer may not create codes.
		call("viewer", HttpMethod.POST, "/training/training-code", "{\"trainingCodeId\":\"TCB3\",\"version\":1}")
				.andExpect(jsonPath("$.status").value(403));
		// Only the first TCB row exists: the duplicate, the one with unknown parts and the
		// viewer's were all refused.
		assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM TrainingCode WHERE training_code_id LIKE 'TCB%'", Integer.class)).isEqualTo(1);
	}

	@Test
	void readsACodeWithItsTheoryAndPracticeAndWhetherACourseUsesIt() throws Exception {
		add("TCC", 1, "{\"stageId\":\"S02\"}");
		// The reply fills in the names of TL01 and S02, and its message is empty on success.
		call("viewer", HttpMethod.GET, "/training/training-code/TCC,1", null).andExpect(jsonPath("$.message").value(""))
				.andExpect(jsonPath("$.data.listTheory[0].documentName").value("Quy trình may"))
				.andExpect(jsonPath("$.data.listPractice[0].stageName").value("May tay áo"));
		call("admin", HttpMethod.GET, "/training/training-code/no-author/TCC,1", null).andExpect(jsonPath("$.data.listPractice.length()").value(1));
		// A version that does not exist gives status 204.
		call("admin", HttpMethod.GET, "/training/training-code/TCC,7", null).andExpect(jsonPath("$.status").value(204));
	}

	@Test
	void upgradesToANewVersionWithTheLatestDocuments() throws Exception {
		add("TCD", 1, "{\"stageId\":\"S01\"}");
		// The upgrade preview proposes version 2 and lists TL01 at its newer version 2.
		call("admin", HttpMethod.GET, "/training/training-code/upgrade/TCD,1", null).andExpect(jsonPath("$.data.version").value(2))
				.andExpect(jsonPath("$.data.listTheory[0].version").value(2));
		// Saving version 2 stores it next to version 1, as the version list then shows.
		call("admin", HttpMethod.POST, "/training/training-code/upgrade-version", "{\"trainingCodeId\":\"TCD\",\"version\":2,"
				+ "\"departmentId\":\"D01\",\"objectId\":\"O01\",\"listTheory\":[{\"documentId\":\"TL01\",\"version\":2}],"
				+ "\"listPractice\":[{\"stageId\":\"S01\"}]}").andExpect(jsonPath("$.status").value(200));
		call("admin", HttpMethod.GET, "/training/training-code/version/TCD", null).andExpect(jsonPath("$.data").value(contains(1, 2)));
		// Version 5 for TCD is refused with 400.
		call("admin", HttpMethod.POST, "/training/training-code/upgrade-version", "{\"trainingCodeId\":\"TCD\",\"version\":5}")
				.andExpect(jsonPath("$.status").value(400));
		// list-latest reports 2 as TCD's newest version. Filtering by object drops TCD for O02 and
		// keeps it for O01, the object it was added with.
		call("admin", HttpMethod.GET, "/training/training-code/list-latest", null)
				.andExpect(jsonPath("$.data[?(@.trainingCodeId == 'TCD')].latestVersion").value(2));
		call("admin", HttpMethod.GET, "/training/training-code/list-latest-by-object?objectId=O02", null)
				.andExpect(jsonPath("$.data[?(@.trainingCodeId == 'TCD')]").isEmpty());
		call("admin", HttpMethod.GET, "/training/training-code/list-latest-by-object?objectId=O01", null)
				.andExpect(jsonPath("$.data[?(@.trainingCodeId == 'TCD')].latestVersion").value(2));
	}

	@Test
	void updatesTheInformationAndStagesOfAVersion() throws Exception {
		add("TCE", 1, "{\"stageId\":\"S01\"}");
		// PUT replaces version 1's information and its stages with S01 and S02; listTheory is sent
		// empty.
		call("admin", HttpMethod.PUT, "/training/training-code", "{\"trainingCodeId\":\"TCE\",\"version\":1,\"information\":\"Mới\","
				+ "\"departmentId\":\"D01\",\"objectId\":\"O01\",\"listTheory\":[],\"listPractice\":[{\"stageId\":\"S01\"},{\"stageId\":\"S02\"}]}")
				.andExpect(jsonPath("$.status").value(200));
		assertThat(jdbc.queryForObject("SELECT information FROM TrainingCode WHERE training_code_id = 'TCE'", String.class)).isEqualTo("Mới");
		assertThat(count("TrainingCode_Stage", "TCE")).isEqualTo(2);
		// Updating a version that was never added gives TCNE.
		call("admin", HttpMethod.PUT, "/training/training-code", "{\"trainingCodeId\":\"TCE\",\"version\":3}")
				.andExpect(jsonPath("$.data").value("TCNE"));
	}

	@Test
	void tellsWhichCodesADepartmentHasAndWhetherAStageIsUsed() throws Exception {
		// The stage endpoint answers a bare true or false. S03 must be unused by every code until
		// TCF adds it.
		call("admin", HttpMethod.GET, "/training/training-code/stage/S03", null).andExpect(content().string("false"));
		call("admin", HttpMethod.POST, "/training/training-code", "{\"trainingCodeId\":\"TCF\",\"version\":1,\"departmentId\":\"D02\","
				+ "\"objectId\":\"O02\",\"listTheory\":[],\"listPractice\":[{\"stageId\":\"S03\"}]}");
		call("admin", HttpMethod.GET, "/training/training-code/stage/S03", null).andExpect(content().string("true"));
		// This endpoint returns a bare list with no data wrapper, and every entry has department
		// D02.
		call("admin", HttpMethod.GET, "/training/training-code/client/D02", null).andExpect(jsonPath("$[?(@.trainingCodeId == 'TCF')]").exists())
				.andExpect(jsonPath("$[?(@.departmentId != 'D02')]").isEmpty());
	}

	@Test
	void deletesOneOrManyCodesButNotOneInUseOrUnknown() throws Exception {
		add("TCG", 1, "{\"stageId\":\"S01\"}");
		add("TCH", 1, "{\"stageId\":\"S01\"}");
		add("TCI", 1, "{\"stageId\":\"S02\"}");
		// Deleting one version returns 1, and its stage and document rows go with it.
		call("admin", HttpMethod.DELETE, "/training/training-code/TCG,1", null).andExpect(jsonPath("$.data").value(1));
		assertThat(count("TrainingCode_Stage", "TCG") + count("TrainingCode_Document", "TCG") + count("TrainingCode", "TCG")).isZero();
		// The same delete again gives TCNE.
		call("admin", HttpMethod.DELETE, "/training/training-code/TCG,1", null).andExpect(jsonPath("$.data").value("TCNE"));
		// TCZ is unknown, so the batch is refused with NE as the first error, and TCH is still
		// there for the next batch.
		call("admin", HttpMethod.POST, "/training/training-code/multiple-delete", "{\"keys\":[{\"id\":\"TCH\",\"version\":1},{\"id\":\"TCZ\",\"version\":1}]}")
				.andExpect(jsonPath("$.data[0].errorCode").value("NE"));
		// When both codes can go, the reply is the count 2.
		call("admin", HttpMethod.POST, "/training/training-code/multiple-delete", "{\"keys\":[{\"id\":\"TCH\",\"version\":1},{\"id\":\"TCI\",\"version\":1}]}")
				.andExpect(jsonPath("$.data").value(2));
		// One log row lists both deleted keys, in the form the LIKE pattern matches.
		assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM Log WHERE information LIKE '%TCH phiên bản 1, TCI%'", Integer.class)).isOne();
	}

	@Test
	void filtersTheLatestVersionsByFieldsAndUpdateDate() throws Exception {
		add("TCJ", 1, "{\"stageId\":\"S01\"}");
		// The update day is formatted by the database itself, so the filter's date matches the
		// stored day.
		String today = jdbc.queryForObject("SELECT FORMATDATETIME(updated, 'yyyy-MM-dd') FROM TrainingCode WHERE training_code_id = 'TCJ'", String.class);
		// Matching on id, update day and one stage returns TCJ alone, with the object name filled
		// in for O01.
		call("admin", HttpMethod.GET, "/training/training-code/all_trainingcodes?filter={filter}", null,
				"{\"trainingCodeId\":\"TCJ\",\"updated\":\"" + today + "\",\"numberOfStage\":1}")
				.andExpect(jsonPath("$.data.content[0].objectName").value("Công nhân may"))
				.andExpect(jsonPath("$.data.numberOfElements").value(1));
		// An updated value of 1999 matches no row.
		call("admin", HttpMethod.GET, "/training/training-code/all_trainingcodes?filter={filter}", null,
				"{\"trainingCodeId\":\"TCJ\",\"updated\":\"1999\"}")
				.andExpect(jsonPath("$.data.numberOfElements").value(0));
	}
}
