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
	if (ids == null || ids.trim().isEmpty()) {
		return null;
	}
	int items = 0;
	int passed = 0;
	PreparedStatement ps = conn.prepareStatement("SELECT pd FROM AttitudeRating WHERE attitude_rating_id = ?");
	for (String id : ids.split(",")) {
		if (id.trim().isEmpty()) {
			continue;
		}
		ps.setLong(1, Long.parseLong(id.trim()));
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			items++;
			if (rs.getBoolean(1)) {
				passed++;
			}
		}
	}
	return items == 0 ? null : 100.0 * passed / items;
}
$$^;

-- Score of each stage rating: the mean of the first and second measures against the required
-- output xx_hsl * percent_require / number_of_employee / 100, at most 100; 0 when nothing is required.
DROP ALIAS IF EXISTS dbo.Calculate_Stage_Rating^;
CREATE ALIAS dbo.Calculate_Stage_Rating AS $$
import java.sql.*;
import org.h2.tools.SimpleResultSet;
@CODE
ResultSet calculate(Connection conn, String ids) throws SQLException {
	SimpleResultSet result = new SimpleResultSet();
	result.addColumn("STAGE_RATING_ID", Types.BIGINT, 19, 0);
	result.addColumn("SCORE", Types.DOUBLE, 17, 0);
	if (ids == null || conn.getMetaData().getURL().startsWith("jdbc:columnlist:")) {
		return result;
	}
	PreparedStatement ps = conn.prepareStatement("SELECT s.xx_hsl, s.number_of_employee, s.first, s.second, "
			+ "cp.percent_require FROM StageRating s INNER JOIN Course_Phase cp ON cp.course_phase_id = s.course_phase_id "
			+ "WHERE s.stage_rating_id = ?");
	for (String id : ids.split(",")) {
		if (id.trim().isEmpty()) {
			continue;
		}
		ps.setLong(1, Long.parseLong(id.trim()));
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			double require = rs.getInt(2) == 0 ? 0 : rs.getDouble(1) * rs.getInt(5) / rs.getInt(2) / 100;
			double done = (rs.getDouble(3) + rs.getDouble(4)) / 2;
			result.addRow(Long.parseLong(id.trim()), require == 0 ? 0.0 : Math.min(100.0, 100.0 * done / require));
		}
	}
	return result;
}
$$^;

-- Score of each course phase of the given stage ratings: the mean of its stage scores, with the
-- phase coefficient.
DROP ALIAS IF EXISTS dbo.Calculate_Final_Stage_Rating^;
CREATE ALIAS dbo.Calculate_Final_Stage_Rating AS $$
import java.sql.*;
import org.h2.tools.SimpleResultSet;
@CODE
ResultSet calculate(Connection conn, String ids) throws SQLException {
	SimpleResultSet result = new SimpleResultSet();
	result.addColumn("COURSE_PHASE_ID", Types.BIGINT, 19, 0);
	result.addColumn("COEFFICIENT", Types.INTEGER, 10, 0);
	result.addColumn("SCORE", Types.DOUBLE, 17, 0);
	if (ids == null || conn.getMetaData().getURL().startsWith("jdbc:columnlist:")) {
		return result;
	}
	PreparedStatement ps = conn.prepareStatement("SELECT s.course_phase_id, MAX(cp.coefficient), AVG(r.score) "
			+ "FROM dbo.Calculate_Stage_Rating(?) r INNER JOIN StageRating s ON s.stage_rating_id = r.stage_rating_id "
			+ "INNER JOIN Course_Phase cp ON cp.course_phase_id = s.course_phase_id GROUP BY s.course_phase_id");
	ps.setString(1, ids);
	ResultSet rs = ps.executeQuery();
	while (rs.next()) {
		result.addRow(rs.getLong(1), rs.getInt(2), rs.getDouble(3));
	}
	return result;
}
$$^;

-- Score of each course phase of the given profession ratings: the mean of their item scores.
DROP ALIAS IF EXISTS dbo.Calculate_Profession_Rating^;
CREATE ALIAS dbo.Calculate_Profession_Rating AS $$
import java.sql.*;
import java.util.*;
import org.h2.tools.SimpleResultSet;
@CODE
ResultSet calculate(Connection conn, String ids) throws SQLException {
	SimpleResultSet result = new SimpleResultSet();
	result.addColumn("COURSE_PHASE_ID", Types.BIGINT, 19, 0);
	result.addColumn("SCORE", Types.DOUBLE, 17, 0);
	if (ids == null || conn.getMetaData().getURL().startsWith("jdbc:columnlist:")) {
		return result;
	}
	Map<Long, double[]> phases = new LinkedHashMap<>();
	PreparedStatement ps = conn.prepareStatement("SELECT course_phase_id, score FROM ProfessionRating WHERE profession_rating_id = ?");
	for (String id : ids.split(",")) {
		if (id.trim().isEmpty()) {
			continue;
		}
		ps.setLong(1, Long.parseLong(id.trim()));
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			double[] sum = phases.computeIfAbsent(rs.getLong(1), k -> new double[2]);
			sum[0] += rs.getInt(2);
			sum[1]++;
		}
	}
	for (Map.Entry<Long, double[]> phase : phases.entrySet()) {
		result.addRow(phase.getKey(), phase.getValue()[0] / phase.getValue()[1]);
	}
	return result;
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
			PreparedStatement ids = conn.prepareStatement("SELECT " + idColumn + " FROM " + tables[i]
					+ " WHERE employee_course_id = ? AND course_phase_id = ?");
			ids.setLong(1, employeeCourseId);
			ids.setLong(2, phaseId);
			StringBuilder list = new StringBuilder();
			rs = ids.executeQuery();
			while (rs.next()) {
				list.append(rs.getLong(1)).append(",");
			}
			if (list.length() > 0) {
				PreparedStatement calculate = conn.prepareStatement("SELECT score FROM " + functions[i] + "(?)");
				calculate.setString(1, list.toString());
				rs = calculate.executeQuery();
				score = rs.next() ? rs.getDouble(1) : 0.0;
			}
		}
		rated |= score != null;
		weighted += phases.getInt(2) * (score == null ? 0 : score);
		coefficients += phases.getInt(2);
	}
	Double attitude = null;
	if (course.getBoolean(2)) {
		ps = conn.prepareStatement("SELECT attitude_rating_id FROM AttitudeRating WHERE employee_course_id = ?");
		ps.setLong(1, employeeCourseId);
		StringBuilder list = new StringBuilder();
		ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			list.append(rs.getLong(1)).append(",");
		}
		ps = conn.prepareStatement("SELECT dbo.Calculate_Attitude_Rating(?)");
		ps.setString(1, list.toString());
		rs = ps.executeQuery();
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
import org.h2.tools.SimpleResultSet;
@CODE
ResultSet list(Connection conn, String courseId) throws SQLException {
	SimpleResultSet result = new SimpleResultSet();
	result.addColumn("STAFF_ID", Types.VARCHAR, 50, 0);
	result.addColumn("STAFF_NAME", Types.VARCHAR, 255, 0);
	result.addColumn("DEPARTMENT", Types.VARCHAR, 255, 0);
	result.addColumn("POSITION", Types.VARCHAR, 255, 0);
	result.addColumn("SCORE", Types.DOUBLE, 17, 0);
	if (courseId == null || conn.getMetaData().getURL().startsWith("jdbc:columnlist:")) {
		return result;
	}
	PreparedStatement ps = conn.prepareStatement("SELECT ec.employee_id, s.staff_name, d.department_name, s.position, "
			+ "dbo.Calculate_Final_Score(ec.employee_id, ec.course_id) FROM Employee_Course ec "
			+ "LEFT JOIN Staff s ON s.staff_id = ec.employee_id LEFT JOIN Department d ON d.department_id = s.department_id "
			+ "WHERE ec.course_id = ?");
	ps.setString(1, courseId);
	ResultSet rs = ps.executeQuery();
	while (rs.next()) {
		result.addRow(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getObject(5));
	}
	return result;
}
$$^;
