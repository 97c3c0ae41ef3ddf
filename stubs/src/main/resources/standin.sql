-- Stand-in for the tables of the shared SQL Server database that other services own (users and
-- roles, objects, departments, stages, documents, phases, rating items, staff, products, logs),
-- with sample rows. Loaded by StandInDatabase into H2; statements end with a semicolon.

CREATE TABLE Users (user_login NVARCHAR(100) PRIMARY KEY, full_name NVARCHAR(255), password NVARCHAR(255), status BIT);
CREATE TABLE Role (role_id INT PRIMARY KEY, role_name NVARCHAR(255));
CREATE TABLE User_Role (user_login NVARCHAR(100), role_id INT);
CREATE TABLE Feature (feature_id INT PRIMARY KEY, feature_name NVARCHAR(255));
CREATE TABLE Permission (permission_id INT PRIMARY KEY, permission_name NVARCHAR(255));
CREATE TABLE Feature_Permission (feature_permission_id INT PRIMARY KEY, feature_id INT, permission_id INT);
CREATE TABLE Role_Feature_Permission (role_id INT, feature_permission_id INT);
CREATE TABLE Object (object_id NVARCHAR(50) PRIMARY KEY, object_name NVARCHAR(255), object_training BIT, linked_object NVARCHAR(50), note NVARCHAR(255));
CREATE TABLE Department (department_id NVARCHAR(50) PRIMARY KEY, department_name NVARCHAR(255), note NVARCHAR(255));
CREATE TABLE Stage (stage_id NVARCHAR(50) PRIMARY KEY, stage_name NVARCHAR(255), rank INT, gender BIT, status BIT, note NVARCHAR(255), object_id NVARCHAR(50), department_id NVARCHAR(50));
CREATE TABLE Document (document_id NVARCHAR(50), version INT, document_name NVARCHAR(255), object_id NVARCHAR(50), group_id NVARCHAR(50), assignment_id NVARCHAR(50), note NVARCHAR(255), PRIMARY KEY (document_id, version));
CREATE TABLE Phase (phase_id NVARCHAR(50) PRIMARY KEY, phase_name NVARCHAR(255), note NVARCHAR(255));
CREATE TABLE RatingGroup (rating_group_id NVARCHAR(50) PRIMARY KEY, rating_group_name NVARCHAR(255), rating_type NVARCHAR(20));
CREATE TABLE RatingItem (rating_item_id NVARCHAR(50) PRIMARY KEY, rating_item_name NVARCHAR(255), object_id NVARCHAR(50), status BIT, rating_group_id NVARCHAR(50));
CREATE TABLE Staff (staff_id NVARCHAR(50) PRIMARY KEY, staff_name NVARCHAR(255), position NVARCHAR(255), department_id NVARCHAR(50));
CREATE TABLE Product (product_id NVARCHAR(50) PRIMARY KEY, product_name NVARCHAR(255));
CREATE TABLE Log (log_id BIGINT IDENTITY PRIMARY KEY, ip NVARCHAR(50), account_id NVARCHAR(100), action NVARCHAR(255), screen NVARCHAR(255), information NVARCHAR(4000), created DATETIME);

-- Permissions 1 and 2 read and change courses and training codes, 3 reads and 4 submits ratings.
INSERT INTO Feature VALUES (1, N'Training'), (2, N'Rating');
INSERT INTO Permission VALUES (1, N'View'), (2, N'Edit');
INSERT INTO Feature_Permission VALUES (1, 1, 1), (2, 1, 2), (3, 2, 1), (4, 2, 2);
INSERT INTO Role VALUES (1, N'Admin'), (2, N'Viewer');
INSERT INTO Role_Feature_Permission VALUES (1, 1), (1, 2), (1, 3), (1, 4), (2, 1), (2, 3);
INSERT INTO Users VALUES (N'admin', N'Quản trị', N'', 1), (N'viewer', N'Người xem', N'', 1),
	(N'norole', N'Không quyền', N'', 1), (N'inactive', N'Đã khóa', N'', 0);
INSERT INTO User_Role VALUES (N'admin', 1), (N'viewer', 2), (N'inactive', 1);

INSERT INTO Object VALUES (N'O01', N'Công nhân may', 1, NULL, NULL), (N'O02', N'Công nhân cắt', 1, NULL, NULL);
INSERT INTO Department VALUES (N'D01', N'Phòng May', NULL), (N'D02', N'Phòng Cắt', NULL);
INSERT INTO Stage VALUES (N'S01', N'May cổ áo', 1, 0, 1, NULL, N'O01', N'D01'), (N'S02', N'May tay áo', 2, 0, 1, NULL, N'O01', N'D01'),
	(N'S03', N'Cắt vải', 1, 1, 1, NULL, N'O02', N'D02'), (N'S04', N'May túi', 3, 0, 0, NULL, N'O01', N'D01');
INSERT INTO Document VALUES (N'TL01', 1, N'Quy trình may', N'O01', NULL, NULL, NULL), (N'TL01', 2, N'Quy trình may', N'O01', NULL, NULL, NULL),
	(N'TL02', 1, N'An toàn lao động', N'O02', NULL, NULL, NULL);
INSERT INTO Phase VALUES (N'P01', N'Lý thuyết', NULL), (N'P02', N'Thực hành', NULL), (N'P03', N'Hạng mục', NULL);
INSERT INTO RatingGroup VALUES (N'G01', N'Kỹ năng', N'WORK'), (N'G02', N'Thái độ', N'ATTITUDE');
INSERT INTO RatingItem VALUES (N'W01', N'Đúng thao tác', N'O01', 1, N'G01'), (N'W02', N'Đúng thời gian', N'O01', 1, N'G01'),
	(N'A01', N'Chuyên cần', N'O01', 1, N'G02'), (N'A02', N'Hợp tác', N'O01', 1, N'G02');
INSERT INTO Staff VALUES (N'NV001', N'Nguyễn Văn An', N'Công nhân', N'D01'), (N'NV002', N'Trần Thị Bình', N'Công nhân', N'D01'),
	(N'NV003', N'Lê Văn Cường', N'Tổ trưởng', N'D02');
INSERT INTO Product VALUES (N'SP01', N'Áo sơ mi'), (N'SP02', N'Quần tây');
