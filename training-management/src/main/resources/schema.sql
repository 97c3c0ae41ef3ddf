-- The tables of training-management (the @Table entities under model/) and the rating forms that
-- the rating sheet reads. Run at every start (spring.sql.init), so each statement may run twice.
-- Statements end with ^; (spring.sql.init.separator), as scoring.sql needs.

CREATE TABLE IF NOT EXISTS TrainingCode (
	training_code_id NVARCHAR(50) NOT NULL,
	version INT NOT NULL,
	information NVARCHAR(1000),
	department_id NVARCHAR(50),
	object_id NVARCHAR(50),
	created DATETIME, created_by NVARCHAR(100), updated DATETIME, updated_by NVARCHAR(100),
	PRIMARY KEY (training_code_id, version)
)^;

CREATE TABLE IF NOT EXISTS TrainingCode_Document (
	training_code_document_id BIGINT IDENTITY PRIMARY KEY,
	training_code_id NVARCHAR(50),
	training_code_version INT,
	document_id NVARCHAR(50),
	document_version INT,
	created DATETIME, created_by NVARCHAR(100), updated DATETIME, updated_by NVARCHAR(100)
)^;

CREATE TABLE IF NOT EXISTS TrainingCode_Stage (
	training_code_stage_id BIGINT IDENTITY PRIMARY KEY,
	training_code_id NVARCHAR(50),
	training_code_version INT,
	stage_id NVARCHAR(50),
	created DATETIME, created_by NVARCHAR(100), updated DATETIME, updated_by NVARCHAR(100)
)^;

CREATE TABLE IF NOT EXISTS Course (
	course_id NVARCHAR(50) NOT NULL PRIMARY KEY,
	information NVARCHAR(1000),
	training_code_id NVARCHAR(50) NOT NULL,
	training_code_version INT NOT NULL,
	object_id NVARCHAR(50) NOT NULL,
	department_id NVARCHAR(50) NOT NULL,
	request_department NVARCHAR(255),
	request_date DATETIME,
	skill_percent FLOAT,
	attitude_percent FLOAT,
	ng_from INT, ng_to INT, ok_from INT, ok_to INT, good_from INT, good_to INT,
	start_date DATETIME,
	end_date DATETIME,
	is_rating_attitude BIT,
	created DATETIME, created_by NVARCHAR(100), updated DATETIME, updated_by NVARCHAR(100)
)^;

CREATE TABLE IF NOT EXISTS Course_Phase (
	course_phase_id BIGINT IDENTITY PRIMARY KEY,
	course_id NVARCHAR(50) NOT NULL,
	phase_id NVARCHAR(50) NOT NULL,
	object_id NVARCHAR(50) NOT NULL,
	number_of_days INT,
	rating_form_id NVARCHAR(50) NOT NULL,
	coefficient INT NOT NULL,
	target INT,
	percent_require INT,
	created DATETIME, created_by NVARCHAR(100), updated DATETIME, updated_by NVARCHAR(100)
)^;

CREATE TABLE IF NOT EXISTS Employee_Course (
	employee_course_id BIGINT IDENTITY PRIMARY KEY,
	course_id NVARCHAR(50) NOT NULL,
	employee_id NVARCHAR(50) NOT NULL,
	created DATETIME, created_by NVARCHAR(100), updated DATETIME, updated_by NVARCHAR(100)
)^;

CREATE TABLE IF NOT EXISTS RatingForm (
	rating_form_id NVARCHAR(50) NOT NULL PRIMARY KEY,
	rating_form_name NVARCHAR(255)
)^;

CREATE TABLE IF NOT EXISTS AttitudeRating (
	attitude_rating_id BIGINT IDENTITY PRIMARY KEY,
	employee_course_id BIGINT NOT NULL,
	rating_item_id NVARCHAR(50) NOT NULL,
	prd BIT,
	pd BIT,
	note NVARCHAR(1000),
	created DATETIME, created_by NVARCHAR(100), updated DATETIME, updated_by NVARCHAR(100)
)^;

CREATE TABLE IF NOT EXISTS ProfessionRating (
	profession_rating_id BIGINT IDENTITY PRIMARY KEY,
	course_phase_id BIGINT NOT NULL,
	employee_course_id BIGINT NOT NULL,
	rating_item_id NVARCHAR(50) NOT NULL,
	score INT,
	note NVARCHAR(1000),
	created DATETIME, created_by NVARCHAR(100), updated DATETIME, updated_by NVARCHAR(100)
)^;

CREATE TABLE IF NOT EXISTS StageRating (
	stage_rating_id BIGINT IDENTITY PRIMARY KEY,
	course_phase_id BIGINT NOT NULL,
	employee_course_id BIGINT NOT NULL,
	stage_id NVARCHAR(50) NOT NULL,
	product_id NVARCHAR(50),
	xx_hsl FLOAT NOT NULL,
	number_of_employee INT NOT NULL,
	first FLOAT NOT NULL,
	second FLOAT NOT NULL,
	note NVARCHAR(1000),
	created DATETIME, created_by NVARCHAR(100), updated DATETIME, updated_by NVARCHAR(100)
)^;

CREATE TABLE IF NOT EXISTS TheoryRating (
	theory_rating_id BIGINT IDENTITY PRIMARY KEY,
	course_phase_id BIGINT NOT NULL,
	employee_course_id BIGINT NOT NULL,
	score INT,
	note NVARCHAR(1000),
	created DATETIME, created_by NVARCHAR(100), updated DATETIME, updated_by NVARCHAR(100)
)^;

-- A phase is rated by theory score, by stages or by work items, as the name of its form says.
INSERT INTO RatingForm (rating_form_id, rating_form_name)
	SELECT N'RF01', N'Điểm lý thuyết' WHERE NOT EXISTS (SELECT 1 FROM RatingForm WHERE rating_form_id = N'RF01')^;
INSERT INTO RatingForm (rating_form_id, rating_form_name)
	SELECT N'RF02', N'Công đoạn' WHERE NOT EXISTS (SELECT 1 FROM RatingForm WHERE rating_form_id = N'RF02')^;
INSERT INTO RatingForm (rating_form_id, rating_form_name)
	SELECT N'RF03', N'Hạng mục công việc' WHERE NOT EXISTS (SELECT 1 FROM RatingForm WHERE rating_form_id = N'RF03')^;
