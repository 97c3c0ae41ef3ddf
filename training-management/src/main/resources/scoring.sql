-- The scoring functions that RatingServiceImpl selects from. Scores run from 0 to 100, like the
-- ng/ok/good ranges of a course. The ids arguments are lists such as '3,4,' as the service
-- builds them. Written as Java functions of the database (H2 compiles them), so that they run on
-- the SQL Server stand-in; each start replaces them. Statements end with ^;.

CREATE SCHEMA IF NOT EXISTS dbo^;

-- Share of the attitude items marked pd (passed), or null when no rating is given.
DROP ALIAS IF EXISTS dbo.Calculate_Attitude_Rating^;
CREATE ALIAS dbo.Calculate_Attitude_Rating AS $$
import java.sql.*;
@CODE
Double calculate(Connection conn, String ids) throws SQLException {
	PreparedStatement ps = conn.prepareStatement("SELECT CAST(100 * SUM(CASE WHEN pd THEN 1 ELSE 0 END) AS DOUBLE PRECISION) / "
			+ "NULLIF(COUNT(*), 0) FROM AttitudeRating WHERE POSITION(',' || attitude_rating_id || ',', ',' || ?) > 0");
	ps.setString(1, ids);
	ResultSet rs = ps.executeQuery();
	rs.next();
	double score = rs.getDouble(1);
	return rs.wasNull() ? null : score;
}
$$^;

-- Score of each stage rating: the mean of the first and second measures against the required
-- output xx_hsl * percent_require / number_of_employee / 100, at most 100; 0 when nothing is required.
DROP ALIAS IF EXISTS dbo.Calculate_Stage_Rating^;
CREATE ALIAS dbo.Calculate_Stage_Rating AS $$
import java.sql.*;
@CODE
ResultSet calculate(Connection conn, String ids) throws SQLException {
	PreparedStatement ps = conn.prepareStatement("SELECT stage_rating_id, CASE WHEN required = 0 THEN 0 "
			+ "ELSE LEAST(100, 100 * (first + second) / 2 / required) END AS score FROM (SELECT s.stage_rating_id, s.first, s.second, "
			+ "CASE WHEN s.number_of_employee = 0 THEN 0 ELSE s.xx_hsl * COALESCE(cp.percent_require, 0) / s.number_of_employee / 100 END AS required "
			+ "FROM StageRating s INNER JOIN Course_Phase cp ON cp.course_phase_id = s.course_phase_id "
			+ "WHERE POSITION(',' || s.stage_rating_id || ',', ',' || ?) > 0) r");
	ps.setString(1, ids);
	return ps.executeQuery();
}
$$^;

-- Score of each course phase of the given stage ratings: the mean of its stage scores, with the
-- phase coefficient.
DROP ALIAS IF EXISTS dbo.Calculate_Final_Stage_Rating^;
CREATE ALIAS dbo.Calculate_Final_Stage_Rating AS $$
import java.sql.*;
@CODE
ResultSet calculate(Connection conn, String ids) throws SQLException {
	PreparedStatement ps = conn.prepareStatement("SELECT s.course_phase_id, MAX(cp.coefficient) AS coefficient, AVG(r.score) AS score "
			+ "FROM dbo.Calculate_Stage_Rating(?) r INNER JOIN StageRating s ON s.stage_rating_id = r.stage_rating_id "
			+ "INNER JOIN Course_Phase cp ON cp.course_phase_id = s.course_phase_id GROUP BY s.course_phase_id");
	ps.setString(1, ids);
	return ps.executeQuery();
}
$$^;

-- Score of each course phase of the given profession ratings: the mean of their item scores.
DROP ALIAS IF EXISTS dbo.Calculate_Profession_Rating^;
CREATE ALIAS dbo.Calculate_Profession_Rating AS $$
import java.sql.*;
@CODE
ResultSet calculate(Connection conn, String ids) throws SQLException {
	PreparedStatement ps = conn.prepareStatement("SELECT course_phase_id, AVG(CAST(COALESCE(score, 0) AS DOUBLE PRECISION)) AS score "
			+ "FROM ProfessionRating WHERE POSITION(',' || profession_rating_id || ',', ',' || ?) > 0 GROUP BY course_phase_id");
	ps.setString(1, ids);
	return ps.executeQuery();
}
$$^;

-- Final score of a staff member in a course, or null when the staff member is not in the course or
-- has no rating yet. Each course phase scores by its theory rating, its stages or its work items
-- (0 while unrated); the skill score weighs them by their coefficients. With attitude rating on,
-- the final score weighs skill and attitude by skill_percent and attitude_percent.
DROP ALIAS IF EXISTS dbo.Calculate_Final_Score^;
CREATE ALIAS dbo.Calculate_Final_Score AS $$
import java.sql.*;
@CODE
Double calculate(Connection conn, String staffId, String courseId) throws SQLException {
	PreparedStatement ps = conn.prepareStatement("SELECT ec.employee_course_id, c.is_rating_attitude, c.skill_percent, "
			+ "c.attitude_percent FROM Employee_Course ec INNER JOIN Course c ON c.course_id = ec.course_id "
			+ "WHERE ec.employee_id = ? AND ec.course_id = ?");
	ps.setString(1, staffId);
	ps.setString(2, courseId);
	ResultSet course = ps.executeQuery();
	if (!course.next()) {
		return null;
	}
	long employeeCourseId = course.getLong(1);
	boolean rated = false;
	double weighted = 0;
	double coefficients = 0;
	ps = conn.prepareStatement("SELECT course_phase_id, coefficient FROM Course_Phase WHERE course_id = ?");
	ps.setString(1, courseId);
	ResultSet phases = ps.executeQuery();
	while (phases.next()) {
		long phaseId = phases.getLong(1);
		Double score = null;
		PreparedStatement theory = conn.prepareStatement(
				"SELECT score FROM TheoryRating WHERE employee_course_id = ? AND course_phase_id = ?");
		theory.setLong(1, employeeCourseId);
		theory.setLong(2, phaseId);
		ResultSet rs = theory.executeQuery();
		if (rs.next()) {
			score = (double) rs.getInt(1);
		}
		String[] tables = { "StageRating", "ProfessionRating" };
		String[] functions = { "dbo.Calculate_Final_Stage_Rating", "dbo.Calculate_Profession_Rating" };
		for (int i = 0; i < tables.length && score == null; i++) {
			String idColumn = i == 0 ? "stage_rating_id" : "profession_rating_id";
			PreparedStatement calculate = conn.prepareStatement("SELECT score FROM " + functions[i] + "((SELECT LISTAGG("
					+ idColumn + " || ',', '') FROM " + tables[i] + " WHERE employee_course_id = ? AND course_phase_id = ?))");
			calculate.setLong(1, employeeCourseId);
			calculate.setLong(2, phaseId);
			rs = calculate.executeQuery();
			if (rs.next()) {
				score = rs.getDouble(1);
			}
		}
		rated |= score != null;
		weighted += phases.getInt(2) * (score == null ? 0 : score);
		coefficients += phases.getInt(2);
	}
	Double attitude = null;
	if (course.getBoolean(2)) {
		ps = conn.prepareStatement("SELECT dbo.Calculate_Attitude_Rating((SELECT LISTAGG(attitude_rating_id || ',', '') "
				+ "FROM AttitudeRating WHERE employee_course_id = ?))");
		ps.setLong(1, employeeCourseId);
		ResultSet rs = ps.executeQuery();
		rs.next();
		attitude = (Double) rs.getObject(1);
		rated |= attitude != null;
	}
	if (!rated) {
		return null;
	}
	double skill = coefficients == 0 ? 0 : weighted / coefficients;
	double skillPercent = course.getDouble(3);
	double attitudePercent = course.getDouble(4);
	if (!course.getBoolean(2) || skillPercent + attitudePercent == 0) {
		return skill;
	}
	return (skill * skillPercent + (attitude == null ? 0 : attitude) * attitudePercent) / (skillPercent + attitudePercent);
}
$$^;

-- The staff of a course, newest id first as the caller orders them, with department, position and
-- final score (null while not rated).
DROP ALIAS IF EXISTS dbo.Get_List_Staffs_With_Score^;
CREATE ALIAS dbo.Get_List_Staffs_With_Score AS $$
import java.sql.*;
@CODE
ResultSet list(Connection conn, String courseId) throws SQLException {
	PreparedStatement ps = conn.prepareStatement("SELECT ec.employee_id AS Staff_id, s.staff_name AS Staff_name, "
			+ "d.department_name AS Department, s.position AS Position, dbo.Calculate_Final_Score(ec.employee_id, ec.course_id) AS score "
			+ "FROM Employee_Course ec LEFT JOIN Staff s ON s.staff_id = ec.employee_id "
			+ "LEFT JOIN Department d ON d.department_id = s.department_id WHERE ec.course_id = ?");
	ps.setString(1, courseId);
	return ps.executeQuery();
}
$$^;
